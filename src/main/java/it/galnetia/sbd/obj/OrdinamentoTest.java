/*
 * Checks the natural orders of Classification, Link and DirectoryInfo. It sorts small lists and
 * compares pairs, including cases where a field or the other object is null.
 */
package it.galnetia.sbd.obj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * Gli ordinamenti naturali di Classification, Link e DirectoryInfo.
 */
public class OrdinamentoTest {

    private static Classification classification(String type, String name) {
        Classification c = new Classification();
        c.setType(type);
        c.setName(name);
        return c;
    }

    private static Link link(String from, String to) {
        Link l = new Link();
        l.setFromName(from);
        l.setToName(to);
        return l;
    }

    private static DirectoryInfo directoryInfo(String name, String seqNo) {
        DirectoryInfo di = new DirectoryInfo();
        di.setContainerName(name);
        di.setContainerSeqNo(seqNo);
        return di;
    }

    @Test
    void testOrdinamenti() {
        ArrayList<Classification> classificazioni = new ArrayList<>(Arrays.asList(
            classification("synonym", "Abies alba"), classification("actual", "Quercus ilex"), classification("actual", "Pinus pinea")));
        Collections.sort(classificazioni);
        // Type decides first, then name: the two actual entries come before synonym, with Pinus
        // before Quercus.
        Assertions.assertEquals("[actual:Pinus pinea [null], actual:Quercus ilex [null], synonym:Abies alba [null]]", classificazioni.toString());
        // A classification sorts before a null one.
        Assertions.assertTrue(classification("actual", "x").compareTo(null) < 0);
        // Type outranks name here: "a" would come first by name, yet synonym sorts after basionym.
        Assertions.assertTrue(classification("synonym", "a").compareTo(classification("basionym", "b")) > 0);
        Assertions.assertTrue(classification("basionym", "b").compareTo(classification("synonym", "a")) < 0);

        Assertions.assertTrue(link("A", "B").compareTo(link("A", "C")) < 0);
        Assertions.assertTrue(link("B", "A").compareTo(link("A", "C")) > 0);
        // Links with equal from names compare as 0 when one to name is null.
        Assertions.assertEquals(0, link("A", null).compareTo(link("A", "C")));

        ArrayList<DirectoryInfo> archivio = new ArrayList<>(Arrays.asList(
            directoryInfo("Plot", "2"), directoryInfo(null, "9"), directoryInfo("Plot", "12")));
        Collections.sort(archivio);
        // The null container sorts first. Sequence numbers compare as text, so "12" sorts before
        // "2".
        Assertions.assertEquals("[container: null#9, sub_container: null#null, container: Plot#12, sub_container: null#null, container: Plot#2, sub_container: null#null]", archivio.toString());
    }
}
