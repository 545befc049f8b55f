/*
 * Lists the annotated fields of Sample and Specimen found by PropertyFinder and checks that each
 * writable one can be set through ReflectUtil. For each class it prints one aligned row per field,
 * builds an instance with its sub-objects, writes the string "test" through every writable getter
 * path and records each failure with its full cause chain. All lines collect in one report with a
 * summary line per class, and the report is printed only after both classes are done.
 */
package it.galnetia.sbd.lists;

import it.galnetia.sbd.introspection.DescribedPath;
import it.galnetia.sbd.introspection.PropertyFinder;
import it.galnetia.sbd.introspection.ReflectUtil;
import it.galnetia.sbd.obj.OggettoSBD;
import it.galnetia.sbd.obj.Sample;
import it.galnetia.sbd.obj.Specimen;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.function.ToIntFunction;

public class PropertyLists
	{
	public static void main(String[] args) throws Exception   
		{
		long start=0,end=0;
		
		Class<?>[] classiDaTestare={Sample.class,Specimen.class};
		
		ArrayList<String> report=new ArrayList<String>();
		
		for(int indiceClasse=0;indiceClasse<classiDaTestare.length;indiceClasse++)
			{
			System.out.println("===== campi per "+ classiDaTestare[indiceClasse] + " =====");
			int contatoreEccezioni=0,contatoreProprietaScrivibili=0,contatoreProprietaNonScrivibili=0;
			
			/*
			 * Recupero la lista dei campi annotati per l'oggetto
			 */
			start=System.currentTimeMillis();
			// start and end bracket only this lookup, so the time in the summary covers field
			// discovery and not the write attempts.
			DescribedPath[] describedPath=PropertyFinder.getInjectedFieldList(classiDaTestare[indiceClasse]);
			end=System.currentTimeMillis();
			
	
			/*
			 * Formatto per una figurazione più gradevole
			 */
			String patternSprintf="%-"+calcolaMassimo(describedPath, o1 -> o1.toString().length())+"s "+
										"%-"+calcolaMassimo(describedPath, o1 -> o1.getXpath().length())+"s "+
										"%-"+calcolaMassimo(describedPath, o1 -> o1.tipoJava.getSimpleName().length())+"s  "+"❮%s █ %s❯ %s%n";
			
	
			OggettoSBD perTest=(OggettoSBD)classiDaTestare[indiceClasse].newInstance();
			// The sub-objects must exist before any write, because a path such as
			// "DirectoryInfo.Note" is walked through getters and a null intermediate object makes
			// the write fail.
			perTest.getClass().getMethod("buildSubObjects").invoke(perTest);
			
			
			/*
			 * Stampo elenco e provo a settare una proprietà scrivendo "test"
			 * in tutti i campi annotati scrivibili.
			 */
			for(int i=0;i<describedPath.length;i++) 
				{
				System.out.printf(patternSprintf,describedPath[i].toString(),describedPath[i].getXpath(),describedPath[i].tipoJava.getSimpleName(),describedPath[i].getNome(),describedPath[i].getName(),describedPath[i].getDescrizione());
	            
				if(describedPath[i].isWritable==true)
	            {
	            contatoreProprietaScrivibili++;
	                try
	                	{
	                	ReflectUtil.setViaReflection(perTest, describedPath[i].getGetterPath(), "test");
	                	}
	            	catch(Throwable e)
	            		{
						// Accumulo le eccezioni e a fine lavoro le appendo all'output
	            		Throwable t=e;
	            		
						// Each link of the cause chain adds its own stack trace and counts as one
						// exception, so a setter that rejects the value, reported as an
						// IllegalArgumentException wrapping the invocation error, counts more than
						// once.
						do
							{
		            		StringWriter sw = new StringWriter();
		                	PrintWriter pw = new PrintWriter(sw);
		                	t.printStackTrace(pw);
		                	t=t.getCause();
		                	pw.close();
		                	contatoreEccezioni++;
		                	sw.close();
		                	report.add("ERROR ON: "+classiDaTestare[indiceClasse].getCanonicalName()+" # "+ describedPath[i].getGetterPath());
		                	report.add(sw.toString());
		                	}while(t!=null);
	            		}
	            	}
				else
					{
					contatoreProprietaNonScrivibili++;
					}
				}
			report.add(String.format("%s [%d sec] [%d ro] [%d rw] [%d eccezioni]",classiDaTestare[indiceClasse].getCanonicalName(),(end-start),contatoreProprietaNonScrivibili,contatoreProprietaScrivibili,contatoreEccezioni));
			}
		System.out.println("--------------------------------------------------------------------------------");
		for(String x : report)
			System.out.println(x);
		}
	
	/**
	 * Returns the largest value of func over the paths, used as a column width: if the longest
	 * xpath has 24 characters, its column becomes "%-24s".
	 */
	private static final int calcolaMassimo(DescribedPath[] dp,ToIntFunction<DescribedPath> func)
		{
		int max=0;
		for(int i=0;i<dp.length;i++)
			if(func.applyAsInt(dp[i])>max) max=func.applyAsInt(dp[i]);
		return max;
		}
	}
