/*
 * Manual check of the specimen handler: parses specimen.xml with SHSpecimen and serializes the
 * result back. It then prints the generated XML, the original document, and whether the two DOM
 * trees are equal. This is the same comparison the dynamic tests make, applied to one file and
 * with no assertion.
 */
package it.galnetia.sbd.saxHandlers;

import java.io.File;
import java.io.IOException;
import java.net.URI;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.TransformerException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class TestFileXML {
    

    public static void main(String[] h) throws TransformerException, XPathExpressionException, SAXException, IOException, ParserConfigurationException {
        File file = new File( URI.create(TestFileXML.class.getResource("specimen.xml").toString()));
        SAXParserFactory sbf = SAXParserFactory.newInstance();
        SHSpecimen sh = new SHSpecimen("5");
        SAXParser parser = sbf.newSAXParser();
        parser.parse(file, sh);
        XMLUtils xu = new XMLUtils();
        Document doc1 = xu.leggi(sh.getSpecimen().toXMLString(false));
        Document doc2 = xu.leggi(file);
        System.out.println(sh.getSpecimen().toXMLString(false));
        System.out.println(xu.documentToString(doc2));
        System.out.println(doc1.isEqualNode(doc2));
    }

}
