package it.galnetia.sbd.introspection;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Logger;

/**
 * Utilities per la reflection.
 */
public class ReflectUtil
	{
	/**
	 *  Consente di ottenere una lista delle classi 
	 *  contenute in un determinato package.
	 */
	public static ArrayList<String> getClassNamesFromPackage(String packageName) throws IOException{
	    // Resources are looked up through the current thread's context class loader, so the result
	    // depends on which loader that thread carries.
	    ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
	    ArrayList<String> names = new ArrayList<String>();

	    // Resource names use slashes, and the trailing slash keeps a sibling package such as
	    // "a/bc" from matching "a/b". For example, "it.galnetia.sbd" becomes "it/galnetia/sbd/".
	    packageName = packageName.replace(".", "/")+ "/";
	    URL packageURL = classLoader.getResource(packageName);
	    // A package with no resources on the classpath has no classes.
	    if(packageURL==null)
	        return names;

	    // A "jar" URL has a file part like "file:/path/lib.jar!/it/galnetia/sbd/". Any other protocol
	    // is read as a directory on disk.
	    if(packageURL.getProtocol().equals("jar")){
	        String jarFileName;
	        JarFile jf ;
	        Enumeration<JarEntry> jarEntries;
	        String entryName;

	        // build jar file name, then loop through zipped entries
	        jarFileName = packageURL.getFile();
	        // This drops the 5-character "file:" prefix and cuts at "!", leaving "/path/lib.jar".
	        jarFileName = jarFileName.substring(5,jarFileName.indexOf("!"));
	        // A Windows path arrives as "/C:/...", with the colon at index 2. The leading slash is
	        // removed so JarFile receives "C:/...".
	        if(jarFileName.indexOf(':')==2)
		        {
		        jarFileName=jarFileName.substring(1);
		        }
	        // URL paths are percent-encoded, so "%20" must become a space before the file can be
	        // opened.
	        jarFileName = URLDecoder.decode(jarFileName, "UTF-8");
	        jf = new JarFile(jarFileName);
	        try {
	        jarEntries = jf.entries();

	        while(jarEntries.hasMoreElements()){
	            entryName = jarEntries.nextElement().getName();
	            // An entry needs more than five characters after the prefix (a name plus ".class"),
	            // must not be a directory and must have an extension. Entries of sub-packages also
	            // match and keep their relative path, e.g. "sub/Foo".
	            if(entryName.startsWith(packageName) && entryName.length()
	                    > packageName.length()+5 && !entryName.endsWith("/")
	                    && entryName.lastIndexOf('.') > packageName.length() ) {
	                // This strips the prefix and the extension: "it/galnetia/sbd/Foo.class" gives
	                // "Foo".
	                entryName = entryName.substring(packageName.length(),entryName.lastIndexOf('.'));
	                names.add(entryName);
	            	}
	        	}
	        } finally {
	        jf.close();
	        }
	    } else {
	        // loop through files in classpath; the URL is percent-encoded, so it is read as a URI
	        File folder = new File(URI.create(packageURL.toString())); 
	        File[] contenuti = folder.listFiles(); 
	        String entryName;
	        // Every entry of the folder with an extension is taken, and the text after its last dot
	        // is dropped. Sub-package folders and files without an extension are skipped.
	        for(File f: contenuti){
	            entryName = f.getName();
	            if(entryName.lastIndexOf('.')==-1) continue;
	            entryName = entryName.substring(0, entryName.lastIndexOf('.'));
	            names.add(entryName);
	        	}
	    	}

	    return names;
		}

	
	/**
	 *  Recupera il valore di una proprietà percorrendo il cammino specificato.
	 */
	public static final Object getViaReflection(Object oggetto,String[] path) throws NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException, InvocationTargetException
		{
		for(int i=0;i<path.length;i++) 
			{
			// Getter names follow the JavaBean rule of capitalising the first letter, so "name"
			// gives "getName".
			String nome="get"+Character.toUpperCase(path[i].charAt(0))+path[i].substring(1);
				
			// Only public methods without parameters are found. A null parameter array counts as
			// empty.
			Method getter=oggetto.getClass().getMethod(nome, (Class<?>[])null);
			
			// Each result becomes the receiver of the next getter, so every intermediate object
			// must be non-null.
			oggetto=getter.invoke(oggetto,(Object[])null);
			}
		
		// With an empty path the starting object itself is returned.
		return oggetto;
		}
	
	/**
	 * Imposta la proprietà "nomeProprieta" di oggetto se esiste un setter
	 * che accetta un parametro di tipo String, int, boolean o double.
	 * è possibile anche specificare il path di una proprietà del tipo "inner.obj1.parametro".
	 */
	public static final void setViaReflection(Object oggetto,String nomeProprieta,Object valore) throws NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException, InvocationTargetException
		{
		Method setter=null;
		Class<?>[] tipoArgomenti=new Class<?>[1];
		Object[] argomenti=new Object[1];

		if(oggetto==null)
			throw new IllegalArgumentException("Nessun oggetto da elaborare (l'oggetto è null).");

		
		/*
		 * Parsing del path in caso di cammino composto
		 */
		if(nomeProprieta.indexOf('.')!=-1) 
			{
			// For "a.b.c" this calls getA().getB() and then sets "c" on the result.
			String[] path=nomeProprieta.split("\\.");
			String[] realPath=new String[path.length-1]; 
			for(int i=0;i<realPath.length;i++) realPath[i]=path[i];
			oggetto=getViaReflection(oggetto,realPath);
			nomeProprieta=path[path.length-1];
			}
		
		

		/*
		 * Recupera il setter necessario a impostare la proprietà.
		 * Se non lo trova solleva una eccezione.
		 */
		Class<?>[] tipi= {String.class,int.class,boolean.class,double.class};
		String nomeSetter="set"+Character.toUpperCase(nomeProprieta.charAt(0))+nomeProprieta.substring(1);
		Exception errore=null;
		// Types are tried in the order String, int, boolean, double. The first setter that exists
		// and accepts the value ends the loop. If invoking it fails, the error is logged and kept,
		// and the next type is tried.
		for(Class<?> tentativoClasse : tipi)
			{
			try
				{
				tipoArgomenti[0]=tentativoClasse;
				setter=oggetto.getClass().getMethod(nomeSetter, tipoArgomenti);
				argomenti[0]=valore;
				}
			catch(Exception e)
				{
				setter=null;
				}
			
			if(setter!=null)
				{ 
				try
					{
					setter.invoke(oggetto, argomenti);
					errore=null;
					break;
					}
				catch(Exception e)
					{
					Logger.getLogger("it.galnetia.debug").throwing("X", "X", e);
					errore=e;
					}
				}
			}

		// A setter that exists but rejected the value, with no later setter accepting it, throws
		// with that failure as its cause.
		if(errore!=null)
			throw new IllegalArgumentException("Il setter per la proprietà \"" + nomeProprieta + "\" non accetta il valore \""+valore+"\" in " + oggetto.getClass().getName(), errore);
		// This is reached only when none of the four setter signatures exists.
		if(setter==null)
			throw new IllegalArgumentException("Non trovo un setter per la proprietà \"" + nomeProprieta + "\" con parametro \""+valore+"\" di tipo "+valore.getClass().getCanonicalName()+ " in " + oggetto.getClass().getName());
		}

	/**
	 * Compila un oggetto CompiledReflectionPath contenente l'insieme dei metodi da invocare sequenzialmente
	 * per ottenere le informazioni.<p>
	 * 
	 * Si tratta di un'alternativa a getViaReflection() progettata per velocizzare successive chiamate allo stesso path.
	 * 
	 * Per usare l'oggetto compilato si invoca invokeCompiled();
	 */
	public static final CompiledReflectionPath compileGetViaReflection(Object oggetto,String[] path)
		{
		// Getters are resolved on the runtime classes of this sample object, so the compiled path
		// fits only objects with the same classes along the way.
		CompiledReflectionPath csp=new CompiledReflectionPath();
		csp.gets=new Method[path.length];
		try
			{
			// Getters really run during compilation, because each result is needed to find the
			// next class.
			for(int i=0;i<path.length;i++) 
				{
				String nome="get"+Character.toUpperCase(path[i].charAt(0))+path[i].substring(1);
					
				Method getter=oggetto.getClass().getMethod(nome, (Class<?>[])null);
				csp.gets[i]=getter;
				// The declared return type of the last getter is where compileSetViaReflection
				// looks for the setter.
				csp.lastParameterType = getter.getReturnType();
				oggetto=getter.invoke(oggetto,(Object[])null);
				}
			}
		catch (SecurityException | NoSuchMethodException | IllegalArgumentException | IllegalAccessException
				| InvocationTargetException e)
			{
			// A getter that is missing or fails makes the path unusable.
			throw new IllegalArgumentException("Cammino non compilabile per " + oggetto.getClass().getName(), e);
			}
		
		return csp;
		}
	
	/**
	 * This uses the same setter search as setViaReflection, but stores the first setter that
	 * exists without invoking it or checking that the value fits its parameter.
	 */
	public static final CompiledReflectionPath compileSetViaReflection(Object oggetto,String nomeProprieta,Object valore)
		{
		Method setter=null;
		Class<?>[] tipoArgomenti=new Class<?>[1];
		Object[] argomenti=new Object[1];
		CompiledReflectionPath csp=new CompiledReflectionPath();

		if(oggetto==null)
			throw new IllegalArgumentException("Nessun oggetto da elaborare (l'oggetto è null).");

		
		/*
		 * Parsing del path in caso di cammino composto
		 */
		if(nomeProprieta.indexOf('.')!=-1) 
			{
			String[] path=nomeProprieta.split("\\.");
			String[] realPath=new String[path.length-1]; 
			for(int i=0;i<realPath.length;i++) 
				realPath[i]=path[i];
			csp=compileGetViaReflection(oggetto,realPath);
			nomeProprieta=path[path.length-1];
			}
		
		

		/*
		 * Recupera il setter necessario a impostare la proprietà.
		 * Se non lo trova solleva una eccezione.
		 */
		Class<?>[] tipi= {String.class,int.class,boolean.class,double.class};
		String nomeSetter="set"+Character.toUpperCase(nomeProprieta.charAt(0))+nomeProprieta.substring(1);
		for(Class<?> tentativoClasse : tipi)
			{
			try
				{
				tipoArgomenti[0]=tentativoClasse;
				// Without a dotted path, gets stays null and the object's own class is searched.
				// Otherwise the declared return type of the last getter is searched.
				if(csp.gets==null)
					setter=oggetto.getClass().getMethod(nomeSetter, tipoArgomenti);
				else
					setter=csp.lastParameterType.getMethod(nomeSetter, tipoArgomenti);
				argomenti[0]=valore;
				}
			catch(Exception e)
				{
				setter=null;
				}
			
			if(setter!=null)
				{ 
				try
					{
					csp.setter=setter;
					break;
					}
				catch(Exception e)
					{
					Logger.getLogger("it.galnetia.debug").throwing("X", "X", e);
					}
				}
			}

		if(setter==null)
			throw new IllegalArgumentException("Non trovo un setter per la proprietà \"" + nomeProprieta + "\" con parametro \""+valore+"\" di tipo "+valore.getClass().getCanonicalName()+ " in " + oggetto.getClass().getName());
		
		return csp;
		}
	
	/**
	 * This replays the stored getters on o and then calls the stored setter with v. The type of v
	 * must match the parameter chosen at compile time.
	 */
	public static final void invokeCompiled(Object o,CompiledReflectionPath csp,Object v) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException
		{
		if(csp.gets!=null)
			{
			for(int i=0;i<csp.gets.length;i++)
				{
				o=csp.gets[i].invoke(o, (Object[])null);
				}
			}
		Object[]argomenti =new Object[1];
		argomenti[0]=v;
		csp.setter.invoke(o, argomenti);
		
		}
	}
