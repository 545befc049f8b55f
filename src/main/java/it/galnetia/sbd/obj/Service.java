/*
 * Holds a service request or response as name, response flag and result, and writes them as
 * attributes of one self-closing service element. The same three values drive both constructors
 * and clone.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

/**
 * Servizio richiesto: il nome, se il messaggio è la risposta e, nella risposta, il suo esito.
 */
public class Service extends OggettoSBD implements Serializable
{
    static final private long serialVersionUID=1L;
    private String name;
    private boolean response;
    private String result;

    public Service()
    {
    }

    public Service(String name, boolean response, String result)
    {
	this.name=name;
	this.response=response;
	this.result=result;
    }

    @Override
    public Service clone()
    {
	// The copy takes the same three values; the two Strings are shared, as Java strings cannot be
	// changed.
	return new Service(name,response,result);
    }

    @Override
    public String toXMLString(boolean includiVuoti)
    {
	// The tag is left open so that the attributes can be appended before the closing "/>".
	StringBuffer out=new StringBuffer("<service");
	SET_BUFFER(out);
	INSERISCI_ATTRIBUTO(includiVuoti,name,"name");
	// response is a primitive boolean, so this attribute is always "true" or "false", never null;
	// an unset flag writes "false".
	INSERISCI_ATTRIBUTO(includiVuoti,response+"","response");
	INSERISCI_ATTRIBUTO(includiVuoti,result,"result");
	out.append("/>");
	return out.toString();
    }

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isResponse() {
		return response;
	}

	public void setResponse(boolean response) {
		this.response = response;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
