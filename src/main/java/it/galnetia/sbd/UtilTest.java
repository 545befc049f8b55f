/*
 * Checks how Util treats null in confronta, uguale and coalesce. It also checks that getSchemaPath
 * still yields a schema the validator can read when Util and the schema file come from a jar
 * instead of a directory.
 */
package it.galnetia.sbd;

import it.galnetia.sbd.obj.DirectoryInfo;
import it.galnetia.sbd.util.AnalizzatoreDOM;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * confronta, uguale e coalesce quando uno o entrambi i valori sono null.
 */
public class UtilTest {

    @Test
    void testConfronta() {
        Assertions.assertEquals(0, Util.confronta(null, null));
        // confronta sorts null after any non-null value, in either argument position.
        Assertions.assertTrue(Util.confronta("a", null) < 0, "null va ordinato dopo");
        Assertions.assertTrue(Util.confronta(null, "a") > 0, "null va ordinato dopo");
        Assertions.assertTrue(Util.confronta("a", "b") < 0);
    }

    @Test
    void testUguale() {
        Assertions.assertTrue(Util.uguale(null, null));
        Assertions.assertFalse(Util.uguale("a", null));
        Assertions.assertFalse(Util.uguale(null, "a"));
        // A separate String instance with the same text counts as equal, so uguale compares
        // content, not identity.
        Assertions.assertTrue(Util.uguale("a", new String("a")));
    }

    @Test
    void testCoalesce() {
        // The separator is used only when both values are present; with one null, the other is
        // returned alone.
        Assertions.assertNull(Util.coalesce(null, null, " - "));
        Assertions.assertEquals("a", Util.coalesce("a", null, " - "));
        Assertions.assertEquals("b", Util.coalesce(null, "b", " - "));
        Assertions.assertEquals("a - b", Util.coalesce("a", "b", " - "));
    }

    @Test
    void testSchemaDentroUnJar(@TempDir File cartella) throws Exception {
        // The jar holds only Util.class and the schema, copied from the test classpath under the
        // same package path.
        File jar = new File(cartella, "sbd.jar");
        try (JarOutputStream jos = new JarOutputStream(new FileOutputStream(jar))) {
            for (String nome : new String[]{"Util.class", "simpleBotanicalData.xsd"}) {
                jos.putNextEntry(new JarEntry("it/galnetia/sbd/" + nome));
                try (InputStream in = Util.class.getResourceAsStream(nome)) {
                    in.transferTo(jos);
                }
            }
        }
        // A null parent loader means Util is loaded from the jar alone, not from the classpath.
        // Its method is therefore called by reflection, because that Class differs from the Util
        // referenced here.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, null)) {
            String schema = (String) loader.loadClass(Util.class.getName()).getMethod("getSchemaPath").invoke(null);
            AnalizzatoreDOM analizzatore = new AnalizzatoreDOM(schema);
            DirectoryInfo di = new DirectoryInfo();
            di.setContainerName("Erbario");
            analizzatore.analizza(di);
            // A DirectoryInfo with only ContainerName set must validate with no errors, which
            // shows that the jar-based path was readable. On failure the message lists every
            // error.
            Assertions.assertEquals(0, analizzatore.getErrorcount(), String.join("\n", analizzatore.getErrori()));
        }
    }
}
