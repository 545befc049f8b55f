/*
 * Benchmarks serialization and SAX parsing of one assembled SimpleBotanicalData message. Three
 * fragments are parsed into it first. It then times toXMLString, non-validating parsing of the
 * resulting string, and schema-validating parsing of it. Each result is reported through
 * formattaOPS as milliseconds per operation and operations per second.
 */
package it.galnetia.sbd.speed;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.SimpleBotanicalData;
import it.galnetia.sbd.saxHandlers.SAXParserTestFactory;
import it.galnetia.sbd.saxHandlers.SHIdentity;
import it.galnetia.sbd.saxHandlers.SHMessage;
import it.galnetia.sbd.saxHandlers.SHSimpleBotanicalData;
import it.galnetia.sbd.saxHandlers.SHSpecieSpecification;

import java.io.StringReader;
import java.text.NumberFormat;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Test: misura i tempi di generazione della stringa XML e di analisi SAX di un SimpleBotanicalData
 * formato da un Identity, un Message e una SpecieSpecification letti dai rispettivi file.
 * L'analisi viene fatta prima non validante per CICLI cicli poi validante (su file XSD) per CICLI/100 cicli.
 */
public class ToXMLStringAndSax {

    public static void main(String[] args) throws Exception {
        // Standard JAXP property names and the W3C schema language identifier, used below to
        // switch on XSD validation.
        String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
        String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";
        String JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";
        int CICLI = 10000;

        SimpleBotanicalData sbd = new SimpleBotanicalData();
        SHSimpleBotanicalData handler = new SHSimpleBotanicalData();
        SAXParserFactory sbf     = SAXParserFactory.newInstance();
      
        // The relative path resolves from SAXParserTestFactory's package back into the saxHandlers
        // resources; getFile yields the path string handed to parse.
        String nomeFile = SAXParserTestFactory.class.getResource("../saxHandlers/identity.xml").getFile();
        SHIdentity shi = new SHIdentity("5");
        sbf.newSAXParser().parse(nomeFile, shi);
        sbd.setIdentity(shi.getIdentity());
        
        nomeFile = SAXParserTestFactory.class.getResource("../saxHandlers/message.xml").getFile();
        SHMessage shm = new SHMessage("5");
        sbf.newSAXParser().parse(nomeFile, shm);
        sbd.addMessage(shm.getMessage());

        nomeFile = SAXParserTestFactory.class.getResource("../saxHandlers/specieSpecification.xml").getFile();
        SHSpecieSpecification shss = new SHSpecieSpecification("5");
        sbf.newSAXParser().parse(nomeFile, shss );
        sbd.addSpecieSpecification(shss.getSpecieSpecification());


        System.out.println("Numero cicli: " + CICLI);
        long start = System.currentTimeMillis();
        for (int i = 0; i < CICLI; i++) {
            sbd.toXMLString(false);
        }
        long stop = System.currentTimeMillis();
        System.out.println("specie.toXmlString(): " + formattaOPS(stop - start, CICLI));


        // The string is produced once, outside the loop, so only parsing is timed. The same parser
        // and handler are reused across all iterations.
        String tmp = sbd.toXMLString(false);
        sbf = SAXParserFactory.newInstance();
        SAXParser parser = sbf.newSAXParser();
        start = System.currentTimeMillis();
        for (int i = 0; i < CICLI; i++) {
            StringReader sr = new StringReader(tmp);
            InputSource is = new InputSource(sr);
            parser.parse(is, handler);
        }
        stop = System.currentTimeMillis();
        System.out.println("SAX non validante: " + formattaOPS(stop - start, CICLI));

        String schemaFile = Util.getSchemaPath();

        tmp = sbd.toXMLString(false);
        sbf = SAXParserFactory.newInstance();
        // Namespace awareness plus validation let the schema properties set on the parser turn on
        // XSD validation against the file from Util.getSchemaPath.
        sbf.setNamespaceAware(true);
        sbf.setValidating(true);
        parser = sbf.newSAXParser();
        start = System.currentTimeMillis();
        // Runs CICLI/100, that is 100 times, with a new handler per pass and the schema properties
        // set again before each parse.
        for (int i = 0; i < CICLI/100; i++) {
            handler = new SHSimpleBotanicalData();
            StringReader sr = new StringReader(tmp);
            InputSource is = new InputSource(sr);

            parser.setProperty(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);
            parser.setProperty(JAXP_SCHEMA_SOURCE, schemaFile);
            

            parser.parse(is, handler);
        }
        stop = System.currentTimeMillis();
        System.out.println("SAX validante: " + formattaOPS(stop - start, CICLI/100));
    }

    /**
     * Turns a total time and an operation count into per-operation cost and rate. For example,
     * 2500 msec over 10000 operations gives 0.25 msec and 4000 ops/sec. Numbers follow the default
     * locale's format, and a total time of 0 divides by zero in double arithmetic, giving an
     * infinite rate.
     */
    private final static String formattaOPS(long tempo, int operazioni) {
        StringBuffer sb = new StringBuffer();
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        sb.append(nf.format(tempo * 1.0 / (operazioni)));
        sb.append("msec  [");
        nf.setMaximumFractionDigits(0);
        sb.append(nf.format(1000.0 / ((tempo * 1.0 / (operazioni)))));
        sb.append("ops/sec ]");
        return sb.toString();
    }

}
