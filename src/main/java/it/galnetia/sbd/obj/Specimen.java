package it.galnetia.sbd.obj;

import java.io.Serializable;

/**
 * Esemplare d'erbario, con la sua collocazione in archivio.
 */
public class Specimen extends OggettoSBD implements Serializable
{
    static final private long serialVersionUID=1L;
    private DirectoryInfo directoryInfo;

    @Override
    public Specimen clone()
    {
	Specimen clone=new Specimen();
	if(directoryInfo!=null)
	    clone.directoryInfo=directoryInfo.clone();
	return clone;
    }

    @Override
    public String toXMLString(boolean includiVuoti)
    {
	StringBuffer out=new StringBuffer("<specimen>");
	if(directoryInfo!=null)
	    out.append(directoryInfo.toXMLString(includiVuoti));
	out.append("</specimen>");
	return out.toString();
    }

    /**
     * Crea i sotto-oggetti mancanti, così che i cammini puntati delle proprietà siano percorribili.
     */
    public void buildSubObjects()
    {
	if(directoryInfo==null)
	    directoryInfo=new DirectoryInfo();
    }

	public DirectoryInfo getDirectoryInfo() {
		return directoryInfo;
	}

	public void setDirectoryInfo(DirectoryInfo directoryInfo) {
		this.directoryInfo = directoryInfo;
	}
}
