package it.galnetia.sbd.obj;

import org.xml.sax.SAXException;

/**
 * Documento SBD di una versione principale diversa da Util.SBD_VERSION_MAJOR.
 */
public class WrongVersion extends SAXException
{
    static final private long serialVersionUID=1L;

    public WrongVersion(String versione)
    {
	super("Versione SBD \""+versione+"\" non supportata");
    }
}
