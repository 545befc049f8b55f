/*
 * Name and value pair written as an attribute element, with name as an XML attribute and value as
 * text. Cloning copies both String fields through clonaCampiElementari.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

/**
 * Attributo libero di un DirectoryInfo: &lt;attribute name="…"&gt;valore&lt;/attribute&gt;
 */
public class Attribute extends OggettoSBD implements Serializable
{
    static final private long serialVersionUID=1L;
    private String name;
    private String value;

    @Override
    public Attribute clone()
    {
	Attribute clone=new Attribute();
	this.clonaCampiElementari(this,clone);
	return clone;
    }

    @Override
    public String toXMLString(boolean includiVuoti)
    {
	// The start tag is left open so the helpers can add the name attribute before ">" closes it.
	StringBuffer out=new StringBuffer("<attribute");
	SET_BUFFER(out);
	INSERISCI_ATTRIBUTO(includiVuoti,name,"name");
	out.append(">");
	    // Text ignores includiVuoti, so an empty value gives <attribute name="x"></attribute>.
	    INSERISCI_TESTO(value);
	out.append("</attribute>");
	return out.toString();
    }

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
