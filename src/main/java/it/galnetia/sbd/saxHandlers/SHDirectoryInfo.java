/*
 * Builds one DirectoryInfo from a directoryInfo element, mostly from attributes at opening time.
 * Elements named name, seqNo and externalId mean different fields depending on the container or
 * subContainer block seen last, which the contenitore field records. Text values and attribute
 * values are stored at closing time, once SbdHandler has gathered the element's text. The
 * directoryInfo element must open before any of the others, since they all write into the object
 * it creates.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.obj.Attribute;
import it.galnetia.sbd.obj.DirectoryInfo;
import it.galnetia.sbd.obj.WrongVersion;

import org.xml.sax.Attributes;

/**
 * Legge &lt;directoryInfo&gt;, con i suoi attribute.
 */
public class SHDirectoryInfo extends SbdHandler {
  private DirectoryInfo directoryInfo;
  private Attribute attribute;
  /** "container" o "subContainer": a chi vanno name, seqNo ed externalId. */
  private String contenitore;

  public SHDirectoryInfo(String versione) throws WrongVersion {
    super(versione);
  }

  @Override
  protected void inizio(String nome,Attributes a) {
    switch (nome) {
      case "directoryInfo":
        directoryInfo=new DirectoryInfo();
        // SAX getValue returns null for a missing attribute, so any absent right stays null.
        directoryInfo.setOwnerReadRights(a.getValue("ownerReadRights"));
        directoryInfo.setOwnerWriteRights(a.getValue("ownerWriteRights"));
        directoryInfo.setContainerReadRights(a.getValue("containerReadRights"));
        directoryInfo.setContainerWriteRights(a.getValue("containerWriteRights"));
        directoryInfo.setOthersReadRights(a.getValue("othersReadRights"));
        directoryInfo.setOthersWriteRights(a.getValue("othersWriteRights"));
        break;
      case "container":
      case "subContainer":
        // contenitore is not cleared at closing time; it keeps its value until the next container
        // or subContainer opens.
        contenitore=nome;
        break;
      case "insertion":
        directoryInfo.setInsertionName(a.getValue("name"));
        directoryInfo.setInsertionTimeStamp(a.getValue("timeStamp"));
        break;
      case "lastUpdate":
        directoryInfo.setLastUpdateName(a.getValue("name"));
        directoryInfo.setLastUpdateTimeStamp(a.getValue("timeStamp"));
        break;
      case "attribute":
        // The Attribute is created when the element opens so that its name can come from the XML
        // attribute; its value comes from the element's text at closing time.
        attribute=new Attribute();
        attribute.setName(a.getValue("name"));
        break;
    }
  }

  @Override
  protected void fine(String nome,String testo) {
    // Any value other than "container", including null before either block has opened, sends the
    // field to the subContainer setters. Example: after subContainer opens, a closing name with
    // text "B" calls setSubContainerName("B").
    boolean container="container".equals(contenitore);
    switch (nome) {
      case "name":
        if (container) directoryInfo.setContainerName(testo); else directoryInfo.setSubContainerName(testo);
        break;
      case "seqNo":
        if (container) directoryInfo.setContainerSeqNo(testo); else directoryInfo.setSubContainerSeqNo(testo);
        break;
      case "externalId":
        if (container) directoryInfo.setContainerExternalId(testo); else directoryInfo.setSubContainerExternalId(testo);
        break;
      case "note":
        directoryInfo.setNote(testo);
        break;
      case "attribute":
        attribute.setValue(testo);
        // Attributes are added in document order as each one closes.
        directoryInfo.addAttribute(attribute);
        break;
    }
  }

  public DirectoryInfo getDirectoryInfo() {
    return directoryInfo;
  }
}
