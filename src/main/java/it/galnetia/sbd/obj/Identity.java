/*
 * Holds the sender's user name, written as a user element inside identity. Cloning copies the
 * String field through clonaCampiElementari.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

/**
 * Identità di chi invia il messaggio: &lt;identity&gt;&lt;user&gt;…&lt;/user&gt;&lt;/identity&gt;
 */
public class Identity extends OggettoSBD implements Serializable
{
    static final private long serialVersionUID=1L;
    private String user;

    @Override
    public Identity clone()
    {
	Identity clone=new Identity();
	this.clonaCampiElementari(this,clone);
	return clone;
    }

    @Override
    public String toXMLString(boolean includiVuoti)
    {
	// With no attributes, the start tag closes at once, but SET_BUFFER must still run before the
	// element helper writes.
	StringBuffer out=new StringBuffer("<identity>");
	SET_BUFFER(out);
	// With includiVuoti false and a null user, the output is just <identity></identity>.
	INSERISCI_ELEMENTO(includiVuoti,user,"user");
	out.append("</identity>");
	return out.toString();
    }

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}
}
