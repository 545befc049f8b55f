/*
 * Parses XML from a string or file into a DOM Document with whitespace-only text nodes removed, so
 * an indented file and a compact string with the same content compare equal with isEqualNode;
 * documentToString prints a Document back to text. One instance reuses its parser, transformer and
 * XPath object for every call.
 */
package it.galnetia.sbd.saxHandlers;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Lettura di XML in documenti DOM confrontabili con isEqualNode, e loro stampa.
 */
public class XMLUtils {
  private DocumentBuilder builder;
  private Transformer transformer;
  private XPath xpath=XPathFactory.newInstance().newXPath();

  public XMLUtils() throws ParserConfigurationException, TransformerConfigurationException {
    builder=DocumentBuilderFactory.newInstance().newDocumentBuilder();
    transformer=TransformerFactory.newInstance().newTransformer();
    // Output starts directly with the root element, without an XML declaration.
    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"yes");
  }

  public Document leggi(String xml) throws SAXException, IOException, XPathExpressionException {
    // Each read builds a new Document, so earlier results are not affected.
    return senzaSpaziVuoti(builder.parse(new InputSource(new StringReader(xml))));
  }

  public Document leggi(File file) throws SAXException, IOException, XPathExpressionException {
    return senzaSpaziVuoti(builder.parse(file));
  }

  /**
   * Toglie i nodi di testo fatti solo di spazi (l'indentazione di un file).
   */
  private Document senzaSpaziVuoti(Document doc) throws XPathExpressionException {
    // normalize-space returns an empty string only for text made entirely of whitespace. Example:
    // in a newline, then two spaces, then b holding x, then a newline, both whitespace runs go and
    // the text x stays.
    NodeList vuoti=(NodeList)xpath.evaluate("//text()[normalize-space(.)='']",doc,XPathConstants.NODESET);
    for (int i=0;i<vuoti.getLength();i++) {
      Node n=vuoti.item(i);
      // Each node is detached from its own parent, so nodes at any depth are removed.
      n.getParentNode().removeChild(n);
    }
    return doc;
  }

  public String documentToString(Document doc) throws TransformerException {
    StringWriter sw=new StringWriter();
    // Serializes the whole document into the StringWriter, whose content is returned.
    transformer.transform(new DOMSource(doc),new StreamResult(sw));
    return sw.toString();
  }
}
