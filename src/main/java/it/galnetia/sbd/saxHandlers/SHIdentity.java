/*
 * Creates an Identity when identity opens and sets its user from the text of the user element when
 * it closes; user must come after identity.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.obj.Identity;
import it.galnetia.sbd.obj.WrongVersion;

import org.xml.sax.Attributes;

/**
 * Legge &lt;identity&gt;.
 */
public class SHIdentity extends SbdHandler {
  private Identity identity;

  public SHIdentity(String versione) throws WrongVersion {
    super(versione);
  }

  @Override
  protected void inizio(String nome,Attributes a) {
    if (nome.equals("identity"))
      identity=new Identity();
  }

  @Override
  protected void fine(String nome,String testo) {
    if (nome.equals("user"))
      identity.setUser(testo);
  }

  public Identity getIdentity() {
    return identity;
  }
}
