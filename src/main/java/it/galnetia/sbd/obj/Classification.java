/*
 * Holds a named classification with a type and a typus, and writes it as a classification XML
 * element with type and typus as attributes and the name as text. Sorting puts the type "actual"
 * first, then other types in the order Util.confronta gives, and orders entries of the same type
 * by name.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.Util;

import java.io.Serializable;

public class Classification extends OggettoSBD implements Serializable,Comparable<Classification>
{
    static final private long serialVersionUID=1L;
    private String name;
    private String type;
    private String typus;
    
    
    @Override
    public Classification clone()
    {
	Classification clone=new Classification();
	this.clonaCampiElementari(this,clone);
	return clone;
    }
    
    @Override
    public String toXMLString(boolean includiVuoti )
    {
	StringBuffer out=new StringBuffer("<classification");
	// SET_BUFFER must come before the INSERISCI_ calls, which take no buffer argument. The
	// attribute calls must come before the '>' that closes the start tag.
	SET_BUFFER(out);

	INSERISCI_ATTRIBUTO(includiVuoti,type,"type");
	INSERISCI_ATTRIBUTO(includiVuoti,typus,"typus");
	
	out.append(">");
	    INSERISCI_TESTO(name);
	out.append("</classification>");
	return out.toString();
    }
    
    /**
     * A null argument gives -1, so this object sorts first. Example: type "actual" against type
     * "site" returns -1 whatever the names; two "site" entries compare by name alone.
     */
    @Override
	public int compareTo(Classification o)
	{
	    int risposta=0;
	    
		if(o==null)
		    risposta=-1;
		else if(type.equals(o.type))
		    {
			risposta=name.compareTo(o.name);
		    }
		// different types: the "actual" classification comes first, the others by type
		else if(type.equals("actual"))
		    risposta=-1;
		else if("actual".equals(o.type))
		    risposta=+1;
		else
		    risposta=Util.confronta(type,o.type);
		
	    return risposta;
	}
    
    @Override
    public String toString()
    {
	return type+":"+name+" ["+typus+"]";
    }
    
	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}
    
	public String getTypus() {
		return typus;
	}

	public void setTypus(String typus) {
		this.typus = typus;
	}
	
	
}
