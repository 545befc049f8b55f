/*
 * Groups a sample's DirectoryInfo and Place. Either may be null: clone and toXMLString skip a null
 * part, and buildSubObjects fills both before property paths are walked. The XML always lists
 * directoryInfo before place.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

/**
 * Campione: la sua collocazione in archivio e la località di raccolta.
 */
public class Sample extends OggettoSBD implements Serializable
{
    static final private long serialVersionUID=1L;
    private DirectoryInfo directoryInfo;
    private Place place;

    @Override
    public Sample clone()
    {
	// Each part is copied through its own clone, so later edits to the copy leave this sample
	// untouched; a null part stays null in the copy.
	Sample clone=new Sample();
	if(directoryInfo!=null)
	    clone.directoryInfo=directoryInfo.clone();
	if(place!=null)
	    clone.place=place.clone();
	return clone;
    }

    @Override
    public String toXMLString(boolean includiVuoti)
    {
	StringBuffer out=new StringBuffer("<sample>");
	if(directoryInfo!=null)
	    out.append(directoryInfo.toXMLString(includiVuoti));
	if(place!=null)
	    out.append(place.toXMLString(includiVuoti));
	out.append("</sample>");
	return out.toString();
    }

    /**
     * Crea i sotto-oggetti mancanti, così che i cammini puntati delle proprietà siano percorribili.
     */
    public void buildSubObjects()
    {
	// Only missing parts are created, so any content already set is kept and a second call changes
	// nothing.
	if(directoryInfo==null)
	    directoryInfo=new DirectoryInfo();
	if(place==null)
	    place=new Place();
    }

	public DirectoryInfo getDirectoryInfo() {
		return directoryInfo;
	}

	public void setDirectoryInfo(DirectoryInfo directoryInfo) {
		this.directoryInfo = directoryInfo;
	}

	public Place getPlace() {
		return place;
	}

	public void setPlace(Place place) {
		this.place = place;
	}
}
