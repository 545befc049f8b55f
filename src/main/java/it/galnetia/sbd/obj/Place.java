/*
 * Holds one place name and writes it as a place element that wraps a name element; clone builds a
 * fresh Place and hands both objects to clonaCampiElementari.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

/**
 * Località: &lt;place&gt;&lt;name&gt;…&lt;/name&gt;&lt;/place&gt;
 */
public class Place extends OggettoSBD implements Serializable
{
    static final private long serialVersionUID=1L;
    private String name;

    @Override
    public Place clone()
    {
	Place clone=new Place();
	this.clonaCampiElementari(this,clone);
	return clone;
    }

    @Override
    public String toXMLString(boolean includiVuoti)
    {
	StringBuffer out=new StringBuffer("<place>");
	// INSERISCI_ELEMENTO takes no buffer argument, so SET_BUFFER must point it at out before the
	// name is inserted.
	SET_BUFFER(out);
	INSERISCI_ELEMENTO(includiVuoti,name,"name");
	out.append("</place>");
	return out.toString();
    }

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
