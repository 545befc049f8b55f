/*
 * Looks up the Italian-described values of the shapeName and accessRight enumerated types,
 * printing each lookup's time, every value with its description, and the accessRight type
 * description.
 */
package it.galnetia.sbd;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class TestInformazioniTipiEnumerati {

  public static void main(String[] x) throws ParserConfigurationException, SAXException, IOException {
    long start=System.currentTimeMillis();
    ArrayList<ValoreEnumeratoDescritto> alc= InformazioniTipiEnumerati.getElementiDescritti("shapeName","it");
    // The elapsed milliseconds cover only the lookup, because the clock is read before the values
    // are printed.
    System.out.println("TOTALE:"+(System.currentTimeMillis()-start));
    for (ValoreEnumeratoDescritto c: alc)
        System.out.println("("+c.enumerato+";"+c.descrizione+")");
    
    // Resetting the clock keeps the first lookup and its printing out of the second total.
    start=System.currentTimeMillis();
    alc= InformazioniTipiEnumerati.getElementiDescritti("accessRight","it");
    System.out.println("TOTALE:"+(System.currentTimeMillis()-start));
    System.out.println("descrizione: "+InformazioniTipiEnumerati.getDescrizioneTipo("accessRight"));
    for (ValoreEnumeratoDescritto c: alc)
        System.out.println("("+c.enumerato+";"+c.descrizione+")");
    
  }
}
