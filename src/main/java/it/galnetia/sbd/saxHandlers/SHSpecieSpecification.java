/*
 * Builds one SpecieSpecification: each classification takes type and typus from attributes when it
 * opens and its name from its text when it closes, and is added in document order.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.obj.Classification;
import it.galnetia.sbd.obj.SpecieSpecification;
import it.galnetia.sbd.obj.WrongVersion;

import org.xml.sax.Attributes;

/**
 * Legge &lt;specieSpecification&gt; e le sue classification.
 */
public class SHSpecieSpecification extends SbdHandler {
  private SpecieSpecification specieSpecification;
  private Classification classification;

  public SHSpecieSpecification(String versione) throws WrongVersion {
    super(versione);
  }

  @Override
  protected void inizio(String nome,Attributes a) {
    if (nome.equals("specieSpecification"))
      specieSpecification=new SpecieSpecification();
    else if (nome.equals("classification")) {
      classification=new Classification();
      classification.setType(a.getValue("type"));
      classification.setTypus(a.getValue("typus"));
    }
  }

  @Override
  protected void fine(String nome,String testo) {
    if (nome.equals("classification")) {
      classification.setName(testo);
      // Adding at closing time means the name is already set; specieSpecification must have opened
      // before.
      specieSpecification.addClassification(classification);
    }
  }

  public SpecieSpecification getSpecieSpecification() {
    return specieSpecification;
  }
}
