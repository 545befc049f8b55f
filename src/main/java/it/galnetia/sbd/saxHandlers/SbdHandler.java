package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.WrongVersion;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Base dei gestori SAX degli oggetti SBD. I nomi degli elementi si leggono da qName (il parser non
 * gestisce i namespace). Un gestore può passare tutti gli eventi di un elemento interno al gestore
 * del suo oggetto (delega): finito l'elemento, riceve di nuovo fine() con il suo nome.
 */
public abstract class SbdHandler extends DefaultHandler {
  protected String versione;
  /** Testo dell'ultimo elemento aperto. */
  protected StringBuilder testo=new StringBuilder();
  private SbdHandler delegato;
  private int profondita;

  /**
   * @throws WrongVersion se la versione principale non è Util.SBD_VERSION_MAJOR
   */
  public SbdHandler(String versione) throws WrongVersion {
    verificaVersione(versione);
    this.versione=versione;
  }

  protected static void verificaVersione(String versione) throws WrongVersion {
    if (versione==null || versione.isEmpty() || versione.charAt(0)!=Util.SBD_VERSION_MAJOR)
      throw new WrongVersion(versione);
  }

  /** Apertura di un elemento di questo gestore. */
  protected abstract void inizio(String nome,Attributes attributi) throws SAXException;

  /** Chiusura di un elemento di questo gestore, con il suo testo. */
  protected abstract void fine(String nome,String testo) throws SAXException;

  /**
   * Passa all'interno l'elemento appena aperto e tutto il suo contenuto.
   */
  protected void delega(SbdHandler interno,String nome,Attributes attributi) throws SAXException {
    delegato=interno;
    profondita=1;
    interno.startElement("","",nome,attributi);
  }

  @Override
  public void startElement(String uri,String localName,String qName,Attributes attributi) throws SAXException {
    if (delegato!=null) {
      profondita++;
      delegato.startElement(uri,localName,qName,attributi);
    } else {
      testo.setLength(0);
      inizio(qName,attributi);
    }
  }

  @Override
  public void endElement(String uri,String localName,String qName) throws SAXException {
    if (delegato!=null) {
      delegato.endElement(uri,localName,qName);
      if (--profondita>0)
        return;
      delegato=null;
    }
    fine(qName,testo.toString());
  }

  @Override
  public void characters(char[] ch,int start,int length) throws SAXException {
    if (delegato!=null)
      delegato.characters(ch,start,length);
    else
      testo.append(ch,start,length);
  }
}
