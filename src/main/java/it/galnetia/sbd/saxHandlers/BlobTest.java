/*
 * Round-trips a binary image through the XML message format. The bytes of a test JPEG go into a
 * Blob, which is wrapped in a SimpleBotanicalData with an insertion service and serialized with
 * toXMLString. SHSimpleBotanicalData then parses the result back, and the recovered bytes must
 * equal the originals. Only the byte content is checked; the descriptive fields set on the blob
 * are not compared after parsing.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.obj.Blob;
import it.galnetia.sbd.obj.Service;
import it.galnetia.sbd.obj.SimpleBotanicalData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.StringReader;
import java.net.URI;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

public class BlobTest {

    @Test
    void testOnBlobDecodingEncoding() throws Exception {

        byte[] in = null;
        byte[] out = null;

        // The image is looked up relative to SAXParserTestFactory's package, so it must sit beside
        // that class's resources.
        File fileIn = new File(URI.create(SAXParserTestFactory.class.getResource("testImg.jpg").toString()));
        
        SimpleBotanicalData involucro = new SimpleBotanicalData();
        Blob blob = new Blob();

        try (FileInputStream fis = new FileInputStream(fileIn);) {
            ByteArrayOutputStream streamLetto = new ByteArrayOutputStream();
            int letti = 0;
            byte[] buffer = new byte[1024];
            
            // Copies the file in 1024-byte chunks; read returns -1 at end of stream, which is
            // never written and ends the loop.
            do {
                letti = fis.read(buffer);
                if (letti != -1) streamLetto.write(buffer, 0, letti);
            } while(letti > 0);
            
            in = streamLetto.toByteArray();
        }

        blob.setAuthor("Mario Rossi");
        blob.setName("nome");
        blob.setDescription("Descrizione della foto");
        blob.setDate("2010-02-02");
        blob.setContent("full");
        blob.setMimeType("image/jpeg");
        blob.setSize(fileIn.length()+"");
        blob.setBloccoDati(in);

        involucro.setService(new Service("InserisciBlob", false, null));
        involucro.addBlob(blob);

        // False is passed to toXMLString, the same argument the other round-trip checks use.
        String messaggioBlob = involucro.toXMLString(false);

        System.out.print("Analisi del messaggio con SHSimpleBotanicalData... ");
        SAXParserFactory sbf = SAXParserFactory.newInstance();
        
        SAXParser parser = sbf.newSAXParser();
        SHSimpleBotanicalData handler = new SHSimpleBotanicalData();
        StringReader sr = new StringReader(messaggioBlob);
        InputSource is = new InputSource(sr);
        parser.parse(is, handler);
        
        // Index 0 is the single blob added above, now rebuilt from the parsed text.
        Blob blobRicevuto = handler.getSimpleBotanicalData().getBlob(0);

        out = blobRicevuto.getBloccoDati();
        Assertions.assertArrayEquals(in, out, "blob codificato/decodificato non corrispondente");

    }

}
