/*
 * Binary content with its metadata. Six String fields become XML attributes, the description
 * becomes an element, and the bytes are Base64-encoded into a data element.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;
import java.util.Base64;

/**
 * Dato binario (per esempio una foto) con le sue informazioni; i byte si scrivono in Base64
 * come testo dell'elemento &lt;data&gt;.
 */
public class Blob extends OggettoSBD implements Serializable
{
    static final private long serialVersionUID=1L;
    private String author;
    private String name;
    private String description;
    private String date;
    private String content;
    private String mimeType;
    private String size;
    /**
     * Not a String, so clonaCampiElementari skips it; clone copies it separately.
     */
    private byte[] bloccoDati;

    @Override
    public Blob clone()
    {
	Blob clone=new Blob();
	this.clonaCampiElementari(this,clone);
	// The null check is needed because an absent array cannot be cloned; the clone then keeps a
	// null array.
	if(bloccoDati!=null)
	    clone.bloccoDati=bloccoDati.clone();
	// The copied array is independent, so changing bytes in one Blob leaves the other unchanged.
	return clone;
    }

    @Override
    public String toXMLString(boolean includiVuoti)
    {
	StringBuffer out=new StringBuffer("<blob");
	SET_BUFFER(out);
	// Attributes are written in this order, each one left out when empty unless includiVuoti is
	// true.
	INSERISCI_ATTRIBUTO(includiVuoti,name,"name");
	INSERISCI_ATTRIBUTO(includiVuoti,author,"author");
	INSERISCI_ATTRIBUTO(includiVuoti,date,"date");
	INSERISCI_ATTRIBUTO(includiVuoti,content,"content");
	INSERISCI_ATTRIBUTO(includiVuoti,mimeType,"mimeType");
	INSERISCI_ATTRIBUTO(includiVuoti,size,"size");
	out.append(">");
	INSERISCI_ELEMENTO(includiVuoti,description,"description");
	// Three bytes become four Base64 characters. A null array passes null, so the element is
	// omitted, or written as <data></data> when includiVuoti is true.
	INSERISCI_ELEMENTO(includiVuoti,bloccoDati==null?null:Base64.getEncoder().encodeToString(bloccoDati),"data");
	out.append("</blob>");
	return out.toString();
    }

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public byte[] getBloccoDati() {
		return bloccoDati;
	}

	public void setBloccoDati(byte[] bloccoDati) {
		// The array is stored and returned as is, so a caller who changes it changes this Blob.
		this.bloccoDati = bloccoDati;
	}
}
