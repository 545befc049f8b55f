package it.galnetia.sbd.introspection;

import it.galnetia.sbd.InformazioniTipiEnumerati;
import it.galnetia.sbd.obj.OggettoSBD;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Classe che si occupa di ricavare le proprietà di un OggettoSBD tramite introspezione, e poi integrare e corredare questa elenco mediante i dati
 * presenti nello Schema, soprattutto interrogando il tag annotation.
 */
public class PropertyFinder {

  /**
   * Costruisce la parte interna dell'URL a parire da un OggettoSBD. Va messo il punto di domanda prima della risposta.
   * @param sbd
   */
  public static String rappresentaPerURLQuery(OggettoSBD sbd) throws UnsupportedEncodingException, NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
    // Uses the uncached, unsorted list, so parameter order follows Hashtable iteration order.
    ArrayList<DescribedPath> proprieta=getFieldList(sbd.getClass());
    StringBuilder query=new StringBuilder();
    for (DescribedPath path: proprieta) {
      Object val=null;
      // The dotted path is split into steps for reflective navigation: "Specie.Genere" gives
      // {"Specie","Genere"}.
      val=ReflectUtil.getViaReflection(sbd,path.getGetterPath().split("\\."));

	   if (val!=null && val.toString().length()>0) { //rimuovo tutto ciò che ha lunghezza 0 o null
		   if (query.length()>0)
			   query.append("&");
		   // Key and value are both UTF-8 encoded, so "Quercus ilex" becomes "Quercus+ilex". No
		   // leading "?" is added.
		   query.append(URLEncoder.encode(path.getGetterPath(),"UTF-8")+"="+URLEncoder.encode(val.toString(),"UTF-8"));
	   }
    }
	return(query.toString());
  }

  /**
   * Parsed lazily on first lookup. If parsing fails this stays null, every later lookup retries
   * the parse, and every step then yields an annotation built on null.
   */
  private static Node schemaRoot=null;
  /**
   * Interroga lo schema XSD, cercando il valore dell'annotation applicato all'elemento e/o tipo selezionato dall'XPath.
   * @param xpath (e.g. /genere/@id)
   * @return un'annotazione per ogni passo dell'XPath (vuota se il nodo non esiste)
   */
  public static ArrayList<SchemaAnnotation> cercaAnnotazioniNelloSchema(String xpath) {
    if (schemaRoot==null) {
      costruisciDocumentoSchema();     
    }

    ArrayList<SchemaAnnotation> al=new ArrayList<SchemaAnnotation>();
    // Splitting at word boundaries alternates separators and names: "/genere/@id" gives
    // {"/","genere","/@","id"}.
    String[] parti=xpath.split("\\b"); //ne ricavo le parti dell'XPath, cui sono alterante le "/" (elementi) e i separatori degli attributi
    int lunghezza=parti.length;
    // '-' is not a word character, so "nome-lat" splits into "nome","-","lat". These are merged
    // back into one name, the rest is shifted left by two, and the same index is checked again.
    for (int i=0;i<lunghezza;i++) { //rimuovo il carattere eventualmente comparso per la presenza del trattino -
      if (parti[i].equals("-")) {
        parti[i-1]=parti[i-1]+"-"+parti[i+1];
        for (int j=i;j<lunghezza-2;j++)
          parti[j]=parti[j+2];
        lunghezza-=2;
        i--;
      }
    }
    //N.B. nel seguito parti/xpath inizia sempre con "/", così come lo XPATH recuperato dall'annotazione esposta
    Node n=schemaRoot;
    // Names sit at odd indexes. A preceding "/" means element lookup; anything else, such as "/@",
    // means attribute lookup.
    for (int k=1;k<lunghezza;k+=2) {
      n=preVisita(n,parti[k],parti[k-1].equals("/"));
      // One annotation is added per step even when the node is missing. This keeps list positions
      // aligned with path steps, which integraAnnotazioni indexes by.
      SchemaAnnotation inCostruzione=new SchemaAnnotation(n);
      //cerco di recuperare il Type, se presente
      Node attributoType=n!=null?n.getAttributes().getNamedItem("type"):null;
      if (attributoType!=null)
        inCostruzione.type=attributoType.getNodeValue();
      al.add(inCostruzione); //ha senso inserire anche i null, servono per l'allineamento con l'xpath originario
    }
    
    return al;
  }


  /**
   * Checks the direct children of n first, then searches each child's subtree in order, returning
   * the first match. Names compare case-insensitively, so property "Genere" matches element
   * "genere".
   */
  private static Node preVisita(Node n,String nome,boolean elemento) {
    if (n==null) return null;
    NodeList figli=n.getChildNodes();
    for (int i=0;i<figli.getLength();i++) {
      if (elemento) {
        if (figli.item(i).getNodeName().equals("xs:element") || figli.item(i).getNodeName().equals("xs:simpleType")) {
          NamedNodeMap attributi=figli.item(i).getAttributes();
          if (attributi.getNamedItem("name")!=null) { //normale elemento con name
            if (attributi.getNamedItem("name").getTextContent().equalsIgnoreCase(nome))
              return figli.item(i);
          } else {//namedItem è il ref (è un elemento 'virtuale'): vado a recuperare la sua definizione 'vera'
            if (attributi.getNamedItem("ref")!=null) {
              if (attributi.getNamedItem("ref").getTextContent().equalsIgnoreCase(nome)) {
                // A ref carrying its own xs:annotation is returned as is. Otherwise the search
                // restarts from the schema root to reach the named definition.
                if (getChildByNameLang(figli.item(i),"xs:annotation",null)!=null)
                  return figli.item(i);
                else
                  return preVisita(schemaRoot,nome,elemento);
              }
            }
          }
        }
      } else {
        if (figli.item(i).getNodeName().equals("xs:attribute")) {
          NamedNodeMap attributi=figli.item(i).getAttributes();
          if (attributi.getNamedItem("name")!=null && attributi.getNamedItem("name").getTextContent().equalsIgnoreCase(nome))
            return figli.item(i);
        }          
      }
    }
    Node rispostaFiglio=null;
    for (int i=0;i<figli.getLength();i++) {
      rispostaFiglio=preVisita(figli.item(i),nome,elemento);
      if (rispostaFiglio!=null)
        return rispostaFiglio;
    }
    return null;
  }

  /**
   * lang null accepts the first child with that name. Otherwise xml:lang must match exactly.
   */
  public static final Node getChildByNameLang(Node n,String name,String lang) {
    if (n==null) return null;
    NodeList nl=n.getChildNodes();
    for (int k=0;k<nl.getLength();k++) {
      if (nl.item(k).getNodeName().equals(name)) {
        if (lang==null)
          return(nl.item(k));
        else {
          Node attributoLang=nl.item(k).getAttributes().getNamedItem("xml:lang");
          if (attributoLang!=null && attributoLang.getNodeValue().equals(lang))
            return(nl.item(k));
        }
      }
    }
    return(null);
  }

  private static void costruisciDocumentoSchema() {
    URL urlSchema= InformazioniTipiEnumerati.class.getResource("simpleBotanicalData.xsd");
    Document documento=null;
    DocumentBuilderFactory dbf=
      DocumentBuilderFactory.newInstance();
dbf.setIgnoringComments(true);
dbf.setCoalescing(true);
// Without namespace awareness, node names keep the literal "xs:" prefix that every lookup compares
// against, so the schema must use that prefix.
dbf.setNamespaceAware(false);
dbf.setValidating(false);
try {
  DocumentBuilder parser=dbf.newDocumentBuilder();

  documento = parser.parse(urlSchema.toExternalForm());
  schemaRoot=getChildByNameLang(documento,"xs:schema", null);
} catch (Exception ex) {
  ex.printStackTrace();
  schemaRoot=null;
}
  }
  
  
  /**
   * Cache delle descrizioni. Serve per evitare di calcolare ogni volta le stesse info.  
   */
  private static HashMap<Class<? extends Object>, DescribedPath[]> cacheDescribedPath=new HashMap<Class<? extends Object>, DescribedPath[]>();
  
  /**
   * Ricava l'elenco completo delle proprietà e delle relative informazioni, partendo dalla scansione via introspezione, e poi integrando
   * le informazioni presenti nello Schema. E' marcata Synchronize perché costruisce una cache statica
   * @param classe
   * @return elenco descrizioni dei campi in uscita
   * @throws Exception
   */
  public static final synchronized DescribedPath[] getInjectedFieldList(Class<? extends Object> classe) throws Exception {
    // The same array and DescribedPath objects are returned to every caller of a given class.
    if (cacheDescribedPath.containsKey(classe)) { //da cache?
      return cacheDescribedPath.get(classe); //ok corretto
    }

    ArrayList<DescribedPath> temp=getFieldList(classe);

    Comparator<DescribedPath> confrontatore;
    try {
      // Only a public getDescribedPathSorter is found. It is invoked with a null receiver, so it
      // must be static. Only NoSuchMethodException falls back to getter-path order; other
      // reflection failures propagate.
      Method m=classe.getMethod("getDescribedPathSorter");
      confrontatore=(Comparator<DescribedPath>)m.invoke(null);
      Collections.sort(temp,confrontatore);
    }catch (NoSuchMethodException ex) {
      Collections.sort(temp);
    }
    DescribedPath[] risposta=new DescribedPath[temp.size()];
    for (int i=0;i<risposta.length;i++) {
      risposta[i]=temp.get(i);
      
      // The schema path is rooted at the simple class name, e.g. "/Specie" + "/Genere". The
      // matching root annotation is then skipped via ignoraPrimoElemento=true.
      String xpathSchema="/"+classe.getSimpleName()+risposta[i].getXpath();
      ArrayList<SchemaAnnotation> annotazioniDaSchema=cercaAnnotazioniNelloSchema(xpathSchema);
      risposta[i].integraAnnotazioni(annotazioniDaSchema,true, classe.getSimpleName());      
    }
    cacheDescribedPath.put(classe, risposta);
    return risposta;
  }
  /**
   * Ricava (oppure se non esiste crea) la descrizione di una proprietà.
   * @param describedPathHashtable
   * @param nomeProprieta
   */
  private final static DescribedPath getProp(Hashtable<String, DescribedPath> describedPathHashtable, String nomeProprieta) {
    // Getter and setter of the same property share one DescribedPath.
    DescribedPath describedPath=describedPathHashtable.get(nomeProprieta);
    if (describedPath==null) {
      describedPath=new DescribedPath();
      describedPathHashtable.put(nomeProprieta,describedPath);
    }
    return describedPath;
  }
  
  
  /**
   * Ricava l'elenco delle descrizioni di tutte le proprietà di un OggettoSBD, piede per via di introspezione. Nelle proprietà complesse
   * che sono a loro volta OggettoSBD, esegue una ricerca ricorsiva: sostituisce all'attributo complesso la lista dei discendenti, facendoli precedere dal nome dell'attributo padre.
   * @param classe
   */
  public final static ArrayList<DescribedPath> getFieldList(Class<? extends Object> classe) {
    // Only methods declared here are scanned, not inherited ones.
    Method[] metodo=classe.getDeclaredMethods();
    Hashtable<String, DescribedPath> describedPathHashtable=new Hashtable<String, DescribedPath>();
    for (int i=0;i<metodo.length;i++) {
      boolean metodoGet=metodo[i].getName().startsWith("get");
      PropertyDescription annotazione=metodo[i].getAnnotation(PropertyDescription.class);
      if (metodoGet || metodo[i].getName().startsWith("set")) {
        // Drops the "get"/"set" prefix: "getGenere" gives property "Genere".
        String nomeProprieta=metodo[i].getName().substring(3);
        // A nested object counts only if its direct superclass is OggettoSBD and it is not the
        // class being scanned.
        boolean getterSbd=metodoGet &&
                          metodo[i].getReturnType().getSuperclass()==OggettoSBD.class &&
                          metodo[i].getReturnType()!=classe &&
                          metodo[i].getParameterTypes().length==0;
        boolean setterSBD=!metodoGet &&
                          metodo[i].getParameterTypes().length==1 &&
                          metodo[i].getParameterTypes()[0]!=classe &&
                          metodo[i].getParameterTypes()[0].getSuperclass()==OggettoSBD.class;
        boolean getterStringa=metodoGet &&
                          metodo[i].getReturnType()==String.class &&
                          metodo[i].getParameterTypes().length==0;
        boolean setterStringa=!metodoGet &&
                          metodo[i].getParameterTypes().length==1 &&
                          metodo[i].getParameterTypes()[0]==String.class;
        if (getterSbd || setterSBD || getterStringa || setterStringa) {
          DescribedPath describedPath=getProp(describedPathHashtable,nomeProprieta);
          describedPath.setFromDefault(nomeProprieta);
          if (annotazione!=null)
            describedPath.setFromPropertyDescription(annotazione);
          // A getter's type overrides one set by a setter, while a setter fills the type only when
          // it is still empty.
          if (getterSbd) {
            describedPath.isReadable=true;
            describedPath.tipoJava=metodo[i].getReturnType();
          }
          if (setterSBD || setterStringa) {
            describedPath.isWritable=true;
            if (describedPath.tipoJava==null)
            	describedPath.tipoJava=metodo[i].getParameterTypes()[0];
          }
          if (getterStringa) {
            describedPath.isReadable=true;
        	describedPath.tipoJava=String.class;
          }
        }
      }
    }
    //integro la parte interna di OggettoSBD con le descrizioni dei suoi sotto-tipi
    HashSet<String> daRimuovere=new HashSet<String>();
    ArrayList<DescribedPath> daAggiungere=new ArrayList<DescribedPath>();
    // Each nested OggettoSBD property is replaced by a freshly built list of its own properties,
    // each prefixed with the parent step.
    for (DescribedPath x: describedPathHashtable.values()) {
      if (x.tipoJava!=null && x.tipoJava.getSuperclass()==OggettoSBD.class) {
        ArrayList<DescribedPath> inner=getFieldList(x.tipoJava);
        // Removal is keyed by the parent's xpath, e.g. "/Genere".
        daRimuovere.add(x.getXpath());
        for (DescribedPath figlio: inner) {
          figlio.inserisciInTesta(x);
          daAggiungere.add(figlio);
        }
      }
    }

    // Order is Hashtable iteration order followed by nested children; callers needing a stable
    // order must sort.
    ArrayList<DescribedPath> risposta=new ArrayList<DescribedPath>();
    for (DescribedPath x: describedPathHashtable.values()) {
      if (!daRimuovere.contains(x.getXpath()))
        risposta.add(x);
    }
    for (DescribedPath x: daAggiungere) {
      risposta.add(x);
    }
    return risposta;
    
  }
}
