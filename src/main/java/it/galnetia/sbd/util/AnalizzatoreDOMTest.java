/*
 * Checks AnalizzatoreDOM on two fronts: every XML sample file beside SAXParserTestFactory must
 * validate with no errors, and analizzaSuFile on an invalid object must write a file that begins
 * with a comment quoting the bad value yet still parses with simpleBotanicalData as its root.
 */
package it.galnetia.sbd.util;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.Blob;
import it.galnetia.sbd.obj.SimpleBotanicalData;
import it.galnetia.sbd.saxHandlers.SAXParserTestFactory;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * analizzaSuFile scrive gli errori di validazione come commenti prima del documento, che resta
 * leggibile; i file di esempio dei gestori SAX sono validi per lo schema.
 */
public class AnalizzatoreDOMTest {

    @Test
    void testFileDiEsempioValidi() throws Exception {
        AnalizzatoreDOM analizzatore = new AnalizzatoreDOM(Util.getSchemaPath());
        // The folder comes from a known resource; new File(URI) needs a file: URI, so the
        // resources must lie on disk.
        File cartella = new File(URI.create(SAXParserTestFactory.class.getResource("directoryInfo.xml").toString())).getParentFile();
        for (File file : cartella.listFiles((d, nome) -> nome.endsWith(".xml"))) {
            analizzatore.analizzaFile(file.getPath());
            // On failure the message names the file and lists every error, one per line.
            Assertions.assertEquals(0, analizzatore.getErrorcount(), file + ": " + String.join("\n", analizzatore.getErrori()));
            // main also runs on each file; here it only has to finish without an exception.
            AnalizzatoreDOM.main(new String[]{file.getPath()});
        }
    }

    @Test
    void testAnalizzaSuFileConErrore(@TempDir File cartella) throws Exception {
        SimpleBotanicalData sbd = new SimpleBotanicalData();
        Blob blob = new Blob();
        blob.setName("foto");
        // A non-numeric size is what makes validation fail.
        blob.setSize("grande");
        sbd.addBlob(blob);
        File file = new File(cartella, "sbd.xml");

        AnalizzatoreDOM.analizzaSuFile(sbd, file.getPath());

        String scritto = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The file must begin with a comment and mention the bad value.
        Assertions.assertTrue(scritto.startsWith("<!--") && scritto.contains("grande"), scritto);
        // Comments before the root keep the file well-formed, so it still parses.
        Assertions.assertEquals("simpleBotanicalData",
            DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement().getNodeName());
    }
}
