/*
 * Root of an SBD message: an optional Service and Identity plus three ordered lists of messages,
 * species specifications and blobs. clone and toXMLString walk the parts in the same fixed order,
 * deep-copying or serializing each one, and the add methods append to the lists in place.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.Util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Radice di un messaggio SBD: servizio, identità, messaggi, specificazioni di specie e blob.
 */
public class SimpleBotanicalData extends OggettoSBD implements Serializable
{
    static final private long serialVersionUID=1L;
    private Service service;
    private Identity identity;
    /**
     * The lists start empty, so a new object serializes with no message, specieSpecification or
     * blob children.
     */
    private ArrayList<Message> message=new ArrayList<Message>();
    private ArrayList<SpecieSpecification> specieSpecification=new ArrayList<SpecieSpecification>();
    private ArrayList<Blob> blob=new ArrayList<Blob>();

    @Override
    public SimpleBotanicalData clone()
    {
	// Parts are cloned one by one and appended, so the copy keeps each list's order and shares no
	// child object with this one.
	SimpleBotanicalData clone=new SimpleBotanicalData();
	if(service!=null)
	    clone.service=service.clone();
	if(identity!=null)
	    clone.identity=identity.clone();
	for(Message m : message)
	    clone.addMessage(m.clone());
	for(SpecieSpecification s : specieSpecification)
	    clone.addSpecieSpecification(s.clone());
	for(Blob b : blob)
	    clone.addBlob(b.clone());
	return clone;
    }

    @Override
    public String toXMLString(boolean includiVuoti)
    {
	// The version attribute is always the current Util.SBD_VERSION, even for an object parsed from
	// a document that carried a different minor version.
	StringBuffer out=new StringBuffer("<simpleBotanicalData version=\""+Util.SBD_VERSION+"\">");
	// Children are written in this fixed order: service, identity, each message, each
	// specieSpecification, each blob, whatever order the setters were called in.
	if(service!=null)
	    out.append(service.toXMLString(includiVuoti));
	if(identity!=null)
	    out.append(identity.toXMLString(includiVuoti));
	for(Message m : message)
	    out.append(m.toXMLString(includiVuoti));
	for(SpecieSpecification s : specieSpecification)
	    out.append(s.toXMLString(includiVuoti));
	for(Blob b : blob)
	    out.append(b.toXMLString(includiVuoti));
	out.append("</simpleBotanicalData>");
	return out.toString();
    }

	public Service getService() {
		return service;
	}

	public void setService(Service service) {
		this.service = service;
	}

	public Identity getIdentity() {
		return identity;
	}

	public void setIdentity(Identity identity) {
		this.identity = identity;
	}

	/**
	 * The live list is returned, so changes made through it change this object.
	 */
	public ArrayList<Message> getMessage() {
		return message;
	}

	public void setMessage(ArrayList<Message> message) {
		this.message = message;
	}

	public void addMessage(Message m) {
		message.add(m);
	}

	public ArrayList<SpecieSpecification> getSpecieSpecification() {
		return specieSpecification;
	}

	public void setSpecieSpecification(ArrayList<SpecieSpecification> specieSpecification) {
		this.specieSpecification = specieSpecification;
	}

	public void addSpecieSpecification(SpecieSpecification s) {
		specieSpecification.add(s);
	}

	public ArrayList<Blob> getBlob() {
		return blob;
	}

	/**
	 * Delegates to ArrayList.get, so an index outside 0 to size minus 1 throws
	 * IndexOutOfBoundsException.
	 */
	public Blob getBlob(int i) {
		return blob.get(i);
	}

	public void setBlob(ArrayList<Blob> blob) {
		this.blob = blob;
	}

	public void addBlob(Blob b) {
		blob.add(b);
	}
}
