package it.galnetia.sbd.util;

import it.galnetia.sbd.obj.OggettoSBD;
import it.galnetia.sbd.obj.SimpleBotanicalData;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;

import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMError;
import org.w3c.dom.DOMErrorHandler;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSParser;
import org.w3c.dom.ls.LSSerializer;

/** Effettua il parsing di dati SBD attraverso documenti DOM (Load and Save L3),
 * validandoli con lo schema simpleBotanicalData.xsd e raccogliendo gli errori.
 */
public class AnalizzatoreDOM
    implements DOMErrorHandler
{
    private LSParser builder;
    private DOMImplementationLS impl;
    private Document doc;
    private ArrayList<String> errori;
    
    public static void main(final String argv[])
        throws Exception
    {
        URL url = AnalizzatoreDOM.class.getResource("../simpleBotanicalData.xsd");
        AnalizzatoreDOM analizzatore = new AnalizzatoreDOM(url.toString());
        analizzatore.analizzaFile(argv[0]);
        
        Node radice = analizzatore.doc.getChildNodes().item(0);
        System.out.println("len="+radice.getChildNodes().getLength());
        for(int i = 0; i < radice.getChildNodes().getLength(); i++)
        {
            System.out.println("  "+radice.getChildNodes().item(i));
        }
        
    }    

    /** Analizza l'oggetto e lo stampa su file.
     * 
     * @throws Exception 
     */
    public static void analizzaSuFile(SimpleBotanicalData sbd, String pathSchema, String nomeFile) throws Exception
    {
        FileOutputStream     fos   = new FileOutputStream(nomeFile);
        OutputStreamWriter   writer= new OutputStreamWriter(fos,"UTF-8");
        try
        {
        
        // Aggiunge alla stampa una serie di <!-- messaggio -->
        // con gli errori di interpretazione dell'xml
        
        // Utilizza il controllo del documento verso lo schema.
        AnalizzatoreDOM       aDom = new AnalizzatoreDOM(pathSchema);
        aDom.analizza(sbd);

        // Any collected messages are written as comments before the document itself, so the output
        // file still parses even when validation failed.
        if(aDom.getErrorcount() != 0)
        {
        	String[] errore = aDom.getErrori();

        	for(int i=0;i<errore.length;i++)
            {
                writer.write("<!--");
                writer.write(errore[i]);
                writer.write("-->");
            }
        }
        aDom.serializza(writer, true);
        }
        finally
        {
        writer.close();
        fos.close();
        }
    }
    public static void analizzaSuFile(SimpleBotanicalData sbd, String nomeFile) throws Exception
    {
    	// The relative name is resolved against this class's package, so the schema is looked up
    	// one package up, in it/galnetia/sbd.
    	URL url = AnalizzatoreDOM.class.getResource("../simpleBotanicalData.xsd");
    	AnalizzatoreDOM.analizzaSuFile(sbd, url.toString(),  nomeFile);
    }

    /** Costruttore: prepara l'analizzatore che valida con lo schema indicato.
     */
    public AnalizzatoreDOM(String pathSchema)
        throws ClassCastException, ClassNotFoundException, InstantiationException,
                IllegalAccessException
    {
        DOMConfiguration config;

        DOMImplementationRegistry registry = DOMImplementationRegistry.newInstance();
        this.impl     = (DOMImplementationLS) registry.getDOMImplementation("LS");
        // In synchronous mode, parse returns only when the document is complete, so doc and the
        // error list are final on return.
        this.builder  = impl.createLSParser(DOMImplementationLS.MODE_SYNCHRONOUS, null);
        config        = builder.getDomConfig();

        // Configuriamo il costruttore del DOM (il builder del DOM)
        config.setParameter("error-handler", this);
        config.setParameter("validate", Boolean.TRUE);
        config.setParameter("schema-type", "http://www.w3.org/2001/XMLSchema");
        config.setParameter("schema-location", pathSchema);
        // Il DOCTYPE resta accettato, ma le entità e il DTD esterni non vengono caricati
        impostaSeSupportato(config, "http://xml.org/sax/features/external-general-entities", Boolean.FALSE);
        impostaSeSupportato(config, "http://xml.org/sax/features/external-parameter-entities", Boolean.FALSE);
        impostaSeSupportato(config, "http://apache.org/xml/features/nonvalidating/load-external-dtd", Boolean.FALSE);
        errori  =  new ArrayList<String> ();
    }

    /**
     * This sets a parameter only if the implementation accepts it. Calling setParameter directly
     * with an unknown name would throw a DOMException.
     */
    private static void impostaSeSupportato(DOMConfiguration config, String nome, Object valore)
    {
        if (config.canSetParameter(nome, valore))
        {
            config.setParameter(nome, valore);
        }
    }
    
    /** Letto l'oggetto come stringa, la analizza.
     * @param oggetto Un oggetto SBD qualsiasi
     * @throws Exception Fallimento dell'analisi
     */
    public void analizza(OggettoSBD oggetto)
        throws Exception
    {
        LSInput input = this.impl.createLSInput();
        input.setStringData(oggetto.toXMLString(false));
        // The list is emptied before each parse, so getErrori reports only this analysis.
        this.errori.clear();
        this.doc = this.builder.parse(input);
    }
    
    /** Carica il file (letto in UTF-8) e lo analizza.
     * @param path Path e filename del file da caricare.
     * @throws Exception
     */
    public void analizzaFile(String path)
        throws Exception
    {
        LSInput input = this.impl.createLSInput();
        FileInputStream fis = new FileInputStream(path);
        InputStreamReader isr = 
            new InputStreamReader(fis, "UTF-8");
        input.setCharacterStream(isr);
        // The list is emptied before each parse, so getErrori reports only this analysis.
        this.errori.clear();
        try
        {
            this.doc = this.builder.parse(input);
        }
        finally
        {
            // dopo il parsing non serve più lo stream
            isr.close();
            fis.close();
        }
    }
    
    /** Riconfigura la validazione del documento (schema nella directory di lavoro,
     * commenti rimossi) e lo normalizza.
     */
    public void normalizza()
    {
        // Unlike the constructor, validation here uses the schema file in the working directory,
        // not pathSchema.
        String cwd     = System.getProperty("user.dir");
        
        DOMConfiguration  config  = doc.getDomConfig();
        
        config.setParameter("error-handler", this);
        config.setParameter("validate", Boolean.TRUE);
        config.setParameter("schema-type", "http://www.w3.org/2001/XMLSchema");
        config.setParameter("schema-location", cwd+"/simpleBotanicalData.xsd");
        
        // Comment nodes are removed when the document is normalized. This also drops the error
        // comments if a file written by analizzaSuFile is loaded again.
        config.setParameter("comments", Boolean.FALSE);
        
        this.errori.clear();
        
        this.doc.normalizeDocument();
    }
    
    

    /** Serializza in questo stream.
     * 
     * @param output Lo stream di output
     * @param prettyPrint Se formattare l'output
     */
    public void serializza(OutputStream output, boolean prettyPrint)
    {
        LSOutput dOut =  this.impl.createLSOutput();
        dOut.setByteStream(output);
        this._serializza(dOut, prettyPrint);
    }
    
    public void serializza(Writer output, boolean prettyPrint)
    {
        LSOutput dOut =  this.impl.createLSOutput();
        dOut.setCharacterStream(output);
        this._serializza(dOut, prettyPrint);
    }

    private void _serializza(LSOutput dOut, boolean prettyPrint)
    {
        // Setta il serializzatore di Output
        LSSerializer domWriter =  this.impl.createLSSerializer();
        DOMConfiguration lsConfig = domWriter.getDomConfig();
        // The XML declaration is left out because analizzaSuFile writes the error comments to the
        // same writer first, and a declaration after them would not be well-formed XML.
        lsConfig.setParameter("xml-declaration", Boolean.FALSE);
        
        // A DOMException from an unsupported pretty print is caught, so serialization always goes
        // on.
        try
    	{
        	lsConfig.setParameter( "format-pretty-print", prettyPrint?Boolean.TRUE:Boolean.FALSE);
    	}
        catch (Exception e) {/* pretty print non supportato, si serializza comunque */}
        
        domWriter.write(this.doc, dOut);
    }

    /** Raccoglie i messaggi di errori e warning dell'oggetto in esame.
     * @param error error/warning dell'oggetto in esame.
     * @return true in tutti i casi, l'esame continua.
     */
    @Override
    public boolean handleError(DOMError error)
    {
        short   tipo = error.getSeverity();
        switch( tipo )
        {
        // Errors and warnings go into the same list, so getErrorcount counts both.
        case DOMError.SEVERITY_ERROR:
            this.errori.add(error.getMessage());
            break;
        case DOMError.SEVERITY_WARNING:
            this.errori.add(error.getMessage());
            break;
        }
        
        // Returning true asks the parser to go on after each problem. Fatal errors match no case
        // here and are never added to the list.
        return true;
    }
    
    /** Numero di errori raccolti dall'ultima analisi.
     */
    public int getErrorcount()
    {
        return this.errori.size();
    }

    /** Restituisce i messaggi di errore raccolti dall'ultima analisi.
     */
    public String[] getErrori()
    {
        String[] risposta;
        
        // The result is a new array, so callers can change it without touching the internal list.
        risposta = new String[this.errori.size()];
        for(int i=0; i<this.errori.size(); i++)
            risposta[i] =this.errori.get(i);
        
        return risposta;
    }
}
