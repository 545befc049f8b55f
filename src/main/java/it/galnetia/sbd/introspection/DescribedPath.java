package it.galnetia.sbd.introspection;

import it.galnetia.sbd.InformazioniTipiEnumerati;
import it.galnetia.sbd.ValoreEnumeratoDescritto;

import java.util.ArrayList;

/**
 * Contiene tutte le informazioni presenti su una Proprietà di un Oggetto. Viene popolata prima tramite introspezione e poi
 * integrata con le informazioni presenti nello Schema.
 */
public class DescribedPath implements Comparable<DescribedPath> {
  /**
   * Nome del campo
   */
  private String[] nome=new String[1];
  /**
   * Nome in inglese del campo
   */
  private String[] name=new String[1];
  /**
   * Descrizione
   */
  private String[] descrizione=new String[1];
  /**
   * Descrizione in inglese
   */
  private String[] description=new String[1];
  /**
   * Percorso del getter
   */
  private String[] getter=new String[1];
  /**
   * Espressione XPATH di riferimento
   */
  private String xpath[]=new String[1];
  /**
   * Se true, si può legger tramite getter
   */
  public boolean isReadable=false;
  /**
   * Se true, si può scrivere tramite setter
   */
  public boolean isWritable=false;
  /**
   * Livello di dettaglio dell'informazione
   */
  public int detailLevel=0;
  /**
   * Tipo SBD dell'informazione, se prèresente
   */
  public String tipoSBD;
  /**
   * Eventuale elenco di valori ammissibili
   */
  public ValoreEnumeratoDescritto[] valoriAmmissibili;
  /**
   * Tipo della proprietà, derivato dalla classe Java corrispondente
   */
  public Class<?> tipoJava=null;
  
  /**
   * Imposta i valori mancanti dall'annotazione, le proprietà non indicate nell'annotazione restano uguali
   * @param pd origine delle impostazioni
   */
  public void setFromPropertyDescription(PropertyDescription pd) {
    // An empty string in the annotation means "not given" and keeps the current value.
    // detailLevel, by contrast, is always overwritten.
    if (pd.nome().length()>0)
      nome[0]=pd.nome();
    if (pd.name().length()>0)
      name[0]=pd.name();
    if (pd.descrizione().length()>0)
      descrizione[0]=pd.descrizione();
    if (pd.description().length()>0)
      description[0]=pd.description();
    if (pd.xpath().length()>0)
      xpath[0]=pd.xpath();
    detailLevel=pd.detailLevel();
  }
  
  /**
   * Integra i campi nulli con i Default ricavati dai Java Bean 
   * @param nomeProprieta
   */
  public void setFromDefault(String nomeProprieta) {
    // Names already set are kept. The getter step is always reset to the property name. The xpath
    // default is one step, e.g. "Genere" gives "/Genere".
    if (nome[0]==null) nome[0]=nomeProprieta;
    if (name[0]==null) name[0]=nomeProprieta;
    getter[0]=nomeProprieta;
    if (xpath[0]==null) xpath[0]="/"+nomeProprieta;
  }
  
  /**
   * Integra la presente descrizione con quella di un padre, aggiungendo tutti i campi <b>in testa</b> a quelli attuali
   * @param testa
   */
  public void inserisciInTesta(DescribedPath testa) {
    // Each array grows by one at the front, using only step 0 of the parent. For example, getter
    // {"Genere"} under parent "Specie" becomes {"Specie","Genere"}, read as "Specie.Genere".
    this.nome=DescribedPath.prepend(testa.nome[0],nome);
    this.name=DescribedPath.prepend(testa.name[0],name);
    this.descrizione=DescribedPath.prepend(testa.descrizione[0],descrizione);
    this.description=DescribedPath.prepend(testa.description[0],description);
    this.getter=DescribedPath.prepend(testa.getter[0],getter);
    this.xpath=DescribedPath.prepend(testa.xpath[0],xpath);
  }
  
  /**
   * Produces a line like "[rw0v] Specie.Genere": readable, writable, detail level, allowed values
   * present.
   */
  public String toString() {
    StringBuilder sb=new StringBuilder();
    sb.append("[");
    sb.append(isReadable?'r':'-');
    sb.append(isWritable?'w':'-');
    sb.append(detailLevel);
    sb.append((valoriAmmissibili!=null)?'v':'-');
    sb.append("] ");
    sb.append(getGetterPath());
    return sb.toString();
  }

  /**
 * Integra la presente descrizione con l'annotazione (se c'è) per ogni singolo step sul percorso del getter
 * @param annotazioniCammino ArrayList di annotazioni, ordinate in base al getterPath
 * @param ignoraPrimoElemento consideraccome primo elemento dell'annotazione quello avente posizione 1 (l'elemento in posizione 0 è "." nel getterPath, "/" nell'xpath)
   * @param nomeClasseRadice 
 */
  public void integraAnnotazioni(ArrayList<SchemaAnnotation> annotazioniCammino,boolean ignoraPrimoElemento, String nomeClasseRadice) throws Exception {
    // With the offset, annotation i describes path step i-offset. Step 0 is the root class of the
    // schema xpath.
    int offset=ignoraPrimoElemento?1:0;
    // Only the last annotation (the leaf) sets tipoSBD and the allowed values. If the lookup
    // returns null, both stay unchanged. Requires a non-empty list whose last element is not null.
    if (annotazioniCammino.get(annotazioniCammino.size()-1).type!=null) {
    	ArrayList<ValoreEnumeratoDescritto> tmp = InformazioniTipiEnumerati.getElementiDescritti(annotazioniCammino.get(annotazioniCammino.size()-1).type,"it");
    	if (tmp!=null) {
      this.tipoSBD=annotazioniCammino.get(annotazioniCammino.size()-1).type;
    		this.setValues(tmp);
    	}

    }
    
    int i;
    // Schema values overwrite only where they are non-null, so introspection defaults survive
    // otherwise. The loop stops at the shorter of the annotation list and the current path.
    for (i=offset;i<annotazioniCammino.size() &&i-offset<nome.length ; i++) {
      if (annotazioniCammino.get(i)!=null) {
        if (annotazioniCammino.get(i).getNomeMultivalue(nomeClasseRadice)!=null)
          nome[i-offset]=annotazioniCammino.get(i).getNomeMultivalue(nomeClasseRadice);
        if (annotazioniCammino.get(i).getNameMultivalue(nomeClasseRadice)!=null)
          name[i-offset]=annotazioniCammino.get(i).getNameMultivalue(nomeClasseRadice);
        if (annotazioniCammino.get(i).descrizione!=null)
          descrizione[i-offset]=annotazioniCammino.get(i).descrizione;
        if (annotazioniCammino.get(i).description!=null)
          description[i-offset]=annotazioniCammino.get(i).description;
      }
    }
    // Schema steps beyond the current path length are appended, possibly as null, which later
    // shows as "N/A". Here the plain nome and name fields are read. getter and xpath are not
    // extended.
    for (;i<annotazioniCammino.size();i++) {
      if (annotazioniCammino.get(i)!=null) {
        nome=DescribedPath.append(nome, annotazioniCammino.get(i).nome);
        name=DescribedPath.append(name, annotazioniCammino.get(i).name);
        descrizione=DescribedPath.append(descrizione, annotazioniCammino.get(i).descrizione);
        description=DescribedPath.append(description, annotazioniCammino.get(i).description);
      }
      
    }
  }
  public String getNome() {
    return collassaAL(nome,", ");
  }

  public String getName() {
    return collassaAL(name,", ");
  }

  public String getDescrizione() {
    return collassaAL(descrizione,", ");
  }

  public String getDescription() {
    return collassaAL(description,", ");
  }

  public String getGetterPath() {
    return collassaAL(getter,".");
  }

  public String getXpath() {
    // XPath steps already carry their leading "/", so no separator is added: {"/Specie","/Genere"}
    // gives "/Specie/Genere".
    return collassaAL(xpath,"");
  }

  /**
   * Collassa un array di Stringhe in una stringa unica, con un separatore di riempimento.
   * Se un elemento dell'array è null, lo sostituisce con "N/A"
   * @param elenco
   * @param sep
   */
  private final static String collassaAL(String elenco[],String sep) {
    // Example: {"a", null} with ", " gives "a, N/A".
    StringBuilder sb=new StringBuilder();
    for (int i=0;i<elenco.length;i++) {
      if (i>0) sb.append(sep);
      if (elenco[i]!=null)
        sb.append(elenco[i]);
      else
        sb.append("N/A");
    }
    return sb.toString();
  }

  /**
   * Aggiunge la Stringa "testa" all'inizio dell'array passato, generando un nuovo array, e spostando in avanti di una posizione i valori precedenti.
   * @param testa
   * @param array
   */
  private final static String[] prepend(String testa,String array[]) {
    String x[]=new String[array.length+1];
    x[0]=testa;
    for (int i=0;i<array.length;i++) {
      x[i+1]=array[i];
    }
    return x;
  }

  /**
   * Aggiunge la Stringa "coda" alla fine dell'array passato, generando un nuovo array
   * @param array
   * @param coda
   */
  private final static String[] append(String[] array,String coda) {
    String x[]=new String[array.length+1];
    for (int i=0;i<array.length;i++) {
      x[i]=array[i];
    }
    x[array.length]=coda;
    return x;
  }


  /**
   * Comparatore predefinito fra attributi di diversi OggettoSBD
   * @param o qualunque oggetto
   * @return negativo, 0, positivo se il presente oggetto precede, uguaglia o segue "o"
   */
  public int compareTo(DescribedPath o) {
    // Plain lexicographic order on the dotted getter path, e.g. "Autore" before "Specie.Genere".
    return getGetterPath().compareTo(o.getGetterPath());
  }


/**
 * An empty list still yields a non-null empty array, which toString marks with 'v'.
 */
public void setValues(ArrayList<ValoreEnumeratoDescritto> v) {
  valoriAmmissibili=new ValoreEnumeratoDescritto[v.size()];
  for (int i=0;i<v.size();i++)
    valoriAmmissibili[i]=v.get(i);
  
}
  
}
