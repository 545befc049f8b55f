/*
 * Builds one JUnit dynamic test per XML sample in the resource folder, checking that each
 * handler's parse-then-serialize round trip reproduces the sample. A first pass lists the files
 * and, by reflection, creates the matching handler and getter caller. It keeps them in three
 * parallel lists indexed alike. A second pass turns each triple into a DynamicTest. A reflection
 * error in the first pass makes the factory itself throw, so no tests are produced. Parsing and
 * comparison happen only later, when JUnit runs each test.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.obj.WrongVersion;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.TransformerConfigurationException;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;
import org.junit.jupiter.api.function.Executable;
import org.w3c.dom.Document;

/**
 * Classe di test del SAX Parser:
 * - fa un parsing di tutto ciò che è nella sottodirectory saxHandlers con una factory dinamica
 * - la classe genitore di ogni file deve chiamarsi SH+nomefile
 * - il metodo di esportazione al contrario (cioè da albero ad un string) deve chiamarsi get+nomefile
 * 
 * così se esiste place.xml, devo avere la classe SHPlace che estende una SbdHandler e deve avere il metodo getPlace() che ritorna un Place
 */
public class SAXParserTestFactory {

    @TestFactory
    public Collection<DynamicTest> SAXParserDynamicTests() throws
                                                           TransformerConfigurationException,
                                                           ParserConfigurationException,
                                                           WrongVersion,
                                                           ClassNotFoundException,
                                                           InstantiationException,
                                                           IllegalAccessException,
                                                           IllegalArgumentException,
                                                           InvocationTargetException,
                                                           NoSuchMethodException,
                                                           SecurityException {

        List<File> sorgenti = new ArrayList<>();
        List<SbdHandler> handlers = new ArrayList<>();
        List<Function<SbdHandler, String>> recuperaStringa = new ArrayList<>();
        Collection<DynamicTest> dynamicTests = new ArrayList<DynamicTest>();

        // directoryInfo.xml only anchors the folder lookup, but it also ends in .xml, so it is
        // itself one of the tested samples.
        File cartella = new File(URI.create(SAXParserTestFactory.class.getResource("directoryInfo.xml").toString())).getParentFile();
        
        String[] daTestare = cartella.list(new FilenameFilter(){
            @Override
            public boolean accept(File dir, String name) {
                // Files whose names contain "attributi" are skipped, so they need no matching
                // handler class.
                return (name.endsWith(".xml") && name.indexOf("attributi")==-1);
            }
        });

        for (int i = 0; i < daTestare.length; i++) {
            File file = new File(cartella + File.separator + daTestare[i]);

            // Example: "place.xml" gives handler "it.galnetia.sbd.saxHandlers.SHPlace" and getter
            // "getPlace".
            String nomeHandler = "it.galnetia.sbd.saxHandlers.SH" + (Character.toUpperCase(daTestare[i].charAt(0))) + (daTestare[i].substring(1, daTestare[i].indexOf(".xml")));
            String nomeGetter  = "get"                    + (Character.toUpperCase(daTestare[i].charAt(0))) + (daTestare[i].substring(1, daTestare[i].indexOf(".xml")));

            // If no SH class matches a file name, this throws ClassNotFoundException and aborts
            // the whole factory.
            Class<?>     c          = Class.forName(nomeHandler);
            // Every handler class needs a public constructor taking a single String.
            SbdHandler   handler    = (SbdHandler) c.getConstructor(String.class).newInstance("5");
            
            Method       getter;
            // getMethod finds only public members, so the getter must be public and take no
            // arguments.
            getter = handler.getClass().
                             getMethod(nomeGetter);
                             
            // Calls the getter and then toXMLString(false) on its result. Any failure fails the
            // test with its cause.
            Function<SbdHandler, String> funzioneRisposta = new Function<SbdHandler, String>() {
                @Override
                public String apply(SbdHandler t) {
                    String r= null;
                    try {
                        Object o = getter.invoke(t);
                        // toXMLString is looked up on the runtime class of the getter's result, so
                        // any returned type with a public toXMLString(boolean) works. A null
                        // result fails in getClass and is wrapped like every other exception.
                        r = (String) o.getClass().getMethod("toXMLString", new Class[]{boolean.class}).invoke(o, new Object[]{false});
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    return r;
                }
            };

            sorgenti.add(file);
            handlers.add(handler);
            recuperaStringa.add(funzioneRisposta);
        }

        // The same index in all three lists refers to the same sample file.
        for (int i = 0; i < sorgenti.size(); i++) {
            final File        file           = sorgenti.get(i);
            final SbdHandler  sh             = handlers.get(i);
            
             final Function<SbdHandler, String> toXMLString = recuperaStringa.get(i);
             
            
            final SAXParserFactory sbf = SAXParserFactory.newInstance();
            XMLUtils xu = new XMLUtils();
            
            // Runs only when JUnit executes the test, and each handler instance serves a single
            // parse. Both the sample file and the regenerated string are read into DOM documents
            // and compared with isEqualNode.
            Executable exec = () -> {
                SAXParser parser = sbf.newSAXParser();
                parser.parse(file, sh);
                Document doc1 = xu.leggi(toXMLString.apply(sh));
                Document doc2 = xu.leggi(file);
                // The expected text is passed first to inizioDifferenza, so the message shows the
                // expected document from its first mismatch onward.
                Assertions.assertTrue(doc1.isEqualNode(doc2), "problemi nell'analisi di place\n"+
                                                      "atteso: "+xu.documentToString(doc2)+"\n"+
                                                      "letto: "+xu.documentToString(doc1)+"\n"+
                                                      " inizio differenze: "+inizioDifferenza(xu.documentToString(doc2), xu.documentToString(doc1)));

            };
    
            String        testName       = "Test handler " + sh.getClass().getName();
            DynamicTest dTest = DynamicTest.dynamicTest(testName, exec);
            dynamicTests.add(dTest);
        }
        return dynamicTests;
    }

    /**
     * Returns the tail of a starting at the first character where a and b differ. For example,
     * a="<a><b/>" and b="<a><c/>" stop at index 4 and give "b/>". If a equals b or is a prefix of
     * it, the result is empty. If b is a prefix of a, the part of a past b's end is returned.
     */
    private static String inizioDifferenza(String a, String b) {
        int i;
        for (i = 0; i < a.length() && i < b.length(); i++)
        {
            if (a.charAt(i) != b.charAt(i)) break;
        }
        return a.substring(i);
    }

}
