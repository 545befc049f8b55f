package it.galnetia.sbd;

import it.galnetia.sbd.introspection.PropertyFinder;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Valori dei tipi enumerati (xs:simpleType) dello schema, con le loro descrizioni.
 * Lo schema viene letto una volta sola e conservato.
 */
public class InformazioniTipiEnumerati {
  private static Document schema=null;

  private static synchronized Element cercaTipo(String tipo) {
    if (schema==null) {
      try {
        schema=DocumentBuilderFactory.newInstance().newDocumentBuilder()
                 .parse(InformazioniTipiEnumerati.class.getResource("simpleBotanicalData.xsd").toExternalForm());
      } catch (Exception ex) {
        throw new IllegalStateException("Schema non leggibile", ex);
      }
    }
    NodeList tipi=schema.getElementsByTagName("xs:simpleType");
    for (int i=0;i<tipi.getLength();i++) {
      if (((Element)tipi.item(i)).getAttribute("name").equals(tipo))
        return (Element)tipi.item(i);
    }
    return null;
  }

  /**
   * Testo dell'xs:documentation nella lingua indicata, nell'xs:annotation di e.
   */
  private static String documentazione(Element e,String lingua) {
    Node d=PropertyFinder.getChildByNameLang(PropertyFinder.getChildByNameLang(e,"xs:annotation",null),"xs:documentation",lingua);
    return d!=null?d.getTextContent().trim():null;
  }

  /**
   * @param tipo nome del tipo nello schema, ad es. "accessRight"
   * @param lingua "it" o "en"
   * @return i valori con la descrizione nella lingua indicata, null se il tipo non è un'enumerazione
   */
  public static ArrayList<ValoreEnumeratoDescritto> getElementiDescritti(String tipo,String lingua) {
    Element simpleType=cercaTipo(tipo);
    if (simpleType==null)
      return null;
    NodeList valori=simpleType.getElementsByTagName("xs:enumeration");
    if (valori.getLength()==0)
      return null;
    ArrayList<ValoreEnumeratoDescritto> risposta=new ArrayList<ValoreEnumeratoDescritto>();
    for (int i=0;i<valori.getLength();i++) {
      Element valore=(Element)valori.item(i);
      risposta.add(new ValoreEnumeratoDescritto(valore.getAttribute("value"),documentazione(valore,lingua)));
    }
    return risposta;
  }

  /**
   * Descrizione italiana del tipo, null se il tipo non c'è.
   */
  public static String getDescrizioneTipo(String tipo) {
    Element simpleType=cercaTipo(tipo);
    return simpleType!=null?documentazione(simpleType,"it"):null;
  }
}
