/*
 * Text message with a MessageType severity, written as text inside a message element that carries
 * the type as an attribute. Cloning copies the text field by reflection and the type by hand.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

/**
 * Messaggio con la sua gravità: &lt;message type="WARNING"&gt;testo&lt;/message&gt;
 */
public class Message extends OggettoSBD implements Serializable
{
    static final private long serialVersionUID=1L;
    private MessageType type;
    private String text;

    @Override
    public Message clone()
    {
	Message clone=new Message();
	this.clonaCampiElementari(this,clone);
	// The type is an enum, not a String, so clonaCampiElementari skips it; both objects then share
	// the same constant.
	clone.type=type;
	return clone;
    }

    @Override
    public String toXMLString(boolean includiVuoti)
    {
	StringBuffer out=new StringBuffer("<message");
	SET_BUFFER(out);
	// name() gives INFO, WARNING or ERROR. A null type is omitted, or written as type="" when
	// includiVuoti is true.
	INSERISCI_ATTRIBUTO(includiVuoti,type==null?null:type.name(),"type");
	out.append(">");
	    INSERISCI_TESTO(text);
	out.append("</message>");
	return out.toString();
    }

	public MessageType getType() {
		return type;
	}

	public void setType(MessageType type) {
		this.type = type;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
