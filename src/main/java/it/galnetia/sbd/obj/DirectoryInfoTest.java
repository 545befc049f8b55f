/*
 * Fills every field of a DirectoryInfo and validates its XML against the schema. It then checks
 * that a right outside the accessRight values is reported, and that a clone matches the original
 * yet owns its own attributes.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.util.AnalizzatoreDOM;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * Un DirectoryInfo con tutti i campi si scrive in XML valido per lo schema, e il suo clone ha
 * attributi propri.
 */
public class DirectoryInfoTest {

    static DirectoryInfo completo() {
        DirectoryInfo di = new DirectoryInfo();
        di.setContainerName("Erbario");
        di.setContainerSeqNo("12");
        di.setContainerExternalId("E-12");
        di.setSubContainerName("Foglio");
        di.setSubContainerSeqNo("3");
        di.setSubContainerExternalId("E-12-3");
        di.setInsertionName("Mario Rossi");
        di.setInsertionTimeStamp("2010-02-02T10:30:00");
        di.setLastUpdateName("Anna Bianchi");
        di.setLastUpdateTimeStamp("2011-05-17T16:45:00");
        // The note holds &, < and a quote, so validation also checks that these are escaped.
        di.setNote("a < b & \"c\"");
        di.setOwnerReadRights("granted");
        di.setOwnerWriteRights("granted");
        di.setContainerReadRights("granted");
        di.setContainerWriteRights("denied");
        di.setOthersReadRights("granted");
        di.setOthersWriteRights("denied");
        for (String nome : new String[]{"colore", "stato"}) {
            Attribute a = new Attribute();
            a.setName(nome);
            a.setValue("valore di " + nome);
            di.addAttribute(a);
        }
        return di;
    }

    @Test
    void testXMLValidoPerLoSchema() throws Exception {
        DirectoryInfo di = completo();
        AnalizzatoreDOM analizzatore = new AnalizzatoreDOM(Util.getSchemaPath());

        // Zero errors are expected; on failure the message joins every reported error.
        analizzatore.analizza(di);
        Assertions.assertEquals(0, analizzatore.getErrorcount(), String.join("\n", analizzatore.getErrori()));

        // "forse" is not an accessRight value, and the same analyzer is reused for a second run.
        di.setOthersWriteRights("forse");
        analizzatore.analizza(di);
        Assertions.assertTrue(analizzatore.getErrorcount() > 0, "un diritto fuori da accessRight va segnalato");
    }

    @Test
    void testCloneConAttributiPropri() {
        DirectoryInfo di = completo();
        DirectoryInfo clone = di.clone();
        // Equal XML shows that every written field was copied.
        Assertions.assertEquals(di.toXMLString(false), clone.toXMLString(false));

        // Changing the clone's first attribute and adding another must leave the original's value
        // and count. This shows the clone has its own list and its own Attribute objects.
        clone.getAttribute().get(0).setValue("cambiato");
        clone.addAttribute(new Attribute());
        Assertions.assertEquals("valore di colore", di.getAttribute().get(0).getValue());
        Assertions.assertEquals(2, di.getAttribute().size());
    }
}
