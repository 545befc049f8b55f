/*
 * Checks SHSimpleBotanicalData by round trip and by version: a serialized object must parse back
 * to the same XML even when one handler parses it twice, and a major version differing from the
 * supported one must fail both at parse time and in a handler constructor.
 */
package it.galnetia.sbd.saxHandlers;

import it.galnetia.sbd.obj.Classification;
import it.galnetia.sbd.obj.Identity;
import it.galnetia.sbd.obj.Message;
import it.galnetia.sbd.obj.MessageType;
import it.galnetia.sbd.obj.SimpleBotanicalData;
import it.galnetia.sbd.obj.SpecieSpecification;
import it.galnetia.sbd.obj.WrongVersion;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

/**
 * SHSimpleBotanicalData passa identity, message e specieSpecification ai loro gestori, inizia un
 * oggetto nuovo a ogni documento e rifiuta un'altra versione principale.
 */
public class SHSimpleBotanicalDataTest {

    @Test
    void testStessoHandlerPerPiuDocumenti() throws Exception {
        SimpleBotanicalData sbd = new SimpleBotanicalData();
        Identity identity = new Identity();
        identity.setUser("mario.rossi");
        sbd.setIdentity(identity);
        Message message = new Message();
        message.setType(MessageType.ERROR);
        // The ampersand and accented letter check that the written text parses back to the exact
        // same string.
        message.setText("campione & località mancanti");
        sbd.addMessage(message);
        SpecieSpecification specie = new SpecieSpecification();
        Classification c = new Classification();
        c.setType("actual");
        c.setName("Quercus ilex L.");
        specie.addClassification(c);
        sbd.addSpecieSpecification(specie);
        // Passing false leaves out empty values, so the expected XML has only the fields set
        // above.
        String xml = sbd.toXMLString(false);

        SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
        SHSimpleBotanicalData handler = new SHSimpleBotanicalData();
        parser.parse(new InputSource(new StringReader(xml)), handler);
        // The second parse goes through the same handler; the assertion only holds because the
        // root element starts a new object, otherwise the message and specification would appear
        // twice.
        parser.parse(new InputSource(new StringReader(xml)), handler);

        Assertions.assertEquals(xml, handler.getSimpleBotanicalData().toXMLString(false));
    }

    @Test
    void testVersioneErrata() throws Exception {
        SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
        // The first character "4" is the major version that verificaVersione compares.
        InputSource versione4 = new InputSource(new StringReader("<simpleBotanicalData version=\"4.0\"/>"));
        Assertions.assertThrows(WrongVersion.class, () -> parser.parse(versione4, new SHSimpleBotanicalData()));
        // The base constructor runs the same check, so a handler built directly with a wrong
        // version fails too.
        Assertions.assertThrows(WrongVersion.class, () -> new SHSpecimen("4"));
    }
}
