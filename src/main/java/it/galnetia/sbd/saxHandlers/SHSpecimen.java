/*
 * Creates a Specimen when specimen opens and hands its directoryInfo element to a new
 * SHDirectoryInfo, storing the result when delegation ends; other elements are ignored.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.obj.Specimen;
import it.galnetia.sbd.obj.WrongVersion;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Legge &lt;specimen&gt;; il suo directoryInfo lo legge SHDirectoryInfo.
 */
public class SHSpecimen extends SbdHandler {
  private Specimen specimen;
  private SHDirectoryInfo shDirectoryInfo;

  public SHSpecimen(String versione) throws WrongVersion {
    super(versione);
  }

  @Override
  protected void inizio(String nome,Attributes a) throws SAXException {
    if (nome.equals("specimen"))
      specimen=new Specimen();
    else if (nome.equals("directoryInfo"))
      delega(shDirectoryInfo=new SHDirectoryInfo(versione),nome,a);
  }

  @Override
  protected void fine(String nome,String testo) {
    // Called after the delegated element has fully closed, so the child's DirectoryInfo is
    // complete.
    if (nome.equals("directoryInfo"))
      specimen.setDirectoryInfo(shDirectoryInfo.getDirectoryInfo());
  }

  public Specimen getSpecimen() {
    return specimen;
  }
}
