package it.galnetia.sbd.obj;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Base di tutti gli oggetti SBD: ogni oggetto si clona e si scrive in XML.
 * I metodi in maiuscolo scrivono sul buffer indicato da SET_BUFFER.
 */
public abstract class OggettoSBD implements Cloneable, Serializable
{
    static final private long serialVersionUID=1L;

    /**
     * Buffer su cui scrivono gli aiuti di toXMLString; non viene serializzato.
     */
    private transient StringBuffer buffer;

    @Override
    public abstract OggettoSBD clone();

    /**
     * @param includiVuoti se true scrive anche attributi ed elementi vuoti o null
     */
    public abstract String toXMLString(boolean includiVuoti);

    /**
     * Copia da origine a destinazione i campi String dichiarati nella classe dell'oggetto.
     */
    protected void clonaCampiElementari(OggettoSBD origine, OggettoSBD destinazione)
    {
	try
	    {
		for(Field campo : origine.getClass().getDeclaredFields())
		    if(campo.getType()==String.class)
			{
			    campo.setAccessible(true);
			    campo.set(destinazione,campo.get(origine));
			}
	    }
	catch(IllegalAccessException e)
	    {
		throw new IllegalStateException(e);
	    }
    }

    protected void SET_BUFFER(StringBuffer out)
    {
	buffer=out;
    }

    /**
     * Vero se si scrivono i vuoti oppure se il valore non è vuoto.
     */
    protected boolean TEST(boolean includiVuoti, String valore)
    {
	return includiVuoti || (valore!=null && valore.length()>0);
    }

    protected void INSERISCI_ATTRIBUTO(boolean includiVuoti, String valore, String nome)
    {
	if(TEST(includiVuoti,valore))
	    buffer.append(' ').append(nome).append("=\"").append(escape(valore)).append('"');
    }

    protected void INSERISCI_ELEMENTO(boolean includiVuoti, String valore, String nome)
    {
	if(TEST(includiVuoti,valore))
	    buffer.append('<').append(nome).append('>').append(escape(valore)).append("</").append(nome).append('>');
    }

    protected void INSERISCI_TESTO(String valore)
    {
	if(TEST(false,valore))
	    buffer.append(escape(valore));
    }

    /**
     * Sostituisce & < > " con le entità XML; null diventa "".
     */
    private static String escape(String valore)
    {
	if(valore==null)
	    return "";
	return valore.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;");
    }
}
