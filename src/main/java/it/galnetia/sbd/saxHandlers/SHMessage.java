/*
 * Creates a Message when message opens and sets its text at closing time, using all character data
 * the element contains.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.obj.Message;
import it.galnetia.sbd.obj.MessageType;
import it.galnetia.sbd.obj.WrongVersion;

import org.xml.sax.Attributes;

/**
 * Legge &lt;message type="…"&gt;testo&lt;/message&gt;.
 */
public class SHMessage extends SbdHandler {
  private Message message;

  public SHMessage(String versione) throws WrongVersion {
    super(versione);
  }

  @Override
  protected void inizio(String nome,Attributes a) {
    if (nome.equals("message")) {
      message=new Message();
      // valueOf needs the exact name of a MessageType constant and throws IllegalArgumentException
      // otherwise; without the attribute the type is left as Message sets it.
      if (a.getValue("type")!=null)
        message.setType(MessageType.valueOf(a.getValue("type")));
    }
  }

  @Override
  protected void fine(String nome,String testo) {
    if (nome.equals("message"))
      message.setText(testo);
  }

  public Message getMessage() {
    return message;
  }
}
