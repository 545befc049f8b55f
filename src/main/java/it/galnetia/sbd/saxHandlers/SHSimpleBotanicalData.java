/*
 * Reads a whole SBD document into a SimpleBotanicalData. Opening the root checks and stores the
 * document's version and starts a new object, so one handler can parse several documents in turn.
 * service and blob are read here; identity, message and specieSpecification are each handed to a
 * new child handler through delega, kept in interno. When SbdHandler ends the delegation it calls
 * fine with that element's name, and the child's result is then added to the root object.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Blob;
import it.galnetia.sbd.obj.Service;
import it.galnetia.sbd.obj.SimpleBotanicalData;
import it.galnetia.sbd.obj.WrongVersion;

import java.util.Base64;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Legge un documento &lt;simpleBotanicalData&gt;: ogni radice inizia un nuovo oggetto, e la sua
 * versione deve avere la versione principale Util.SBD_VERSION_MAJOR. Identity, message e
 * specieSpecification li leggono i rispettivi gestori.
 */
public class SHSimpleBotanicalData extends SbdHandler {
  private SimpleBotanicalData simpleBotanicalData;
  private SbdHandler interno;
  private Blob blob;

  public SHSimpleBotanicalData() throws WrongVersion {
    super(Util.SBD_VERSION);
  }

  @Override
  protected void inizio(String nome,Attributes a) throws SAXException {
    switch (nome) {
      case "simpleBotanicalData":
        // The check comes first, so a wrong version throws WrongVersion out of parse before any
        // state changes.
        verificaVersione(a.getValue("version"));
        versione=a.getValue("version");
        simpleBotanicalData=new SimpleBotanicalData();
        break;
      case "service":
        // Boolean.parseBoolean gives true only for "true" in any case; a missing or other value
        // gives false.
        simpleBotanicalData.setService(new Service(a.getValue("name"),Boolean.parseBoolean(a.getValue("response")),a.getValue("result")));
        break;
      case "identity":
        // The child gets the version that just passed the check, so its constructor does not
        // throw.
        delega(interno=new SHIdentity(versione),nome,a);
        break;
      case "message":
        delega(interno=new SHMessage(versione),nome,a);
        break;
      case "specieSpecification":
        delega(interno=new SHSpecieSpecification(versione),nome,a);
        break;
      case "blob":
        blob=new Blob();
        blob.setName(a.getValue("name"));
        blob.setAuthor(a.getValue("author"));
        blob.setDate(a.getValue("date"));
        // The blob's content is an attribute here, while description and data are child elements
        // read at closing time.
        blob.setContent(a.getValue("content"));
        blob.setMimeType(a.getValue("mimeType"));
        blob.setSize(a.getValue("size"));
        break;
    }
  }

  @Override
  protected void fine(String nome,String testo) {
    switch (nome) {
      case "identity":
        // interno still holds the handler that read the element just closed.
        simpleBotanicalData.setIdentity(((SHIdentity)interno).getIdentity());
        break;
      case "message":
        simpleBotanicalData.addMessage(((SHMessage)interno).getMessage());
        break;
      case "specieSpecification":
        simpleBotanicalData.addSpecieSpecification(((SHSpecieSpecification)interno).getSpecieSpecification());
        break;
      case "description":
        blob.setDescription(testo);
        break;
      case "data":
        // The basic Base64 decoder throws IllegalArgumentException on any character outside its
        // alphabet, line breaks included.
        blob.setBloccoDati(Base64.getDecoder().decode(testo));
        break;
      case "blob":
        simpleBotanicalData.addBlob(blob);
        break;
    }
  }

  public SimpleBotanicalData getSimpleBotanicalData() {
    return simpleBotanicalData;
  }
}
