package it.galnetia.sbd.introspection;

import org.w3c.dom.Node;

/**
 * Annotazione (xs:annotation) di un nodo dello schema: xs:appinfo dà il nome, xs:documentation la
 * descrizione, ciascuno in italiano (xml:lang="it") e in inglese ("en").
 */
public class SchemaAnnotation {
  public String type;
  public String nome;
  public String name;
  public String descrizione;
  public String description;

  /**
   * @param n nodo dello schema; se null tutti i campi restano null
   */
  public SchemaAnnotation(Node n) {
    Node annotazione=PropertyFinder.getChildByNameLang(n,"xs:annotation",null);
    nome=testo(annotazione,"xs:appinfo","it");
    name=testo(annotazione,"xs:appinfo","en");
    descrizione=testo(annotazione,"xs:documentation","it");
    description=testo(annotazione,"xs:documentation","en");
  }

  private static String testo(Node annotazione,String elemento,String lingua) {
    Node n=PropertyFinder.getChildByNameLang(annotazione,elemento,lingua);
    return n!=null?n.getTextContent().trim():null;
  }

  /**
   * Nome italiano per la classe radice indicata.
   */
  public String getNomeMultivalue(String classe) {
    return perClasse(nome,classe);
  }

  /**
   * Nome inglese per la classe radice indicata.
   */
  public String getNameMultivalue(String classe) {
    return perClasse(name,classe);
  }

  /**
   * Da un testo nella forma "Sample=…;Specimen=…" ricava il valore della classe; se la classe non
   * compare, restituisce il testo intero.
   */
  private static String perClasse(String testo,String classe) {
    if (testo!=null)
      for (String coppia: testo.split(";")) {
        int uguale=coppia.indexOf('=');
        if (uguale>0 && coppia.substring(0,uguale).trim().equals(classe))
          return coppia.substring(uguale+1).trim();
      }
    return testo;
  }
}
