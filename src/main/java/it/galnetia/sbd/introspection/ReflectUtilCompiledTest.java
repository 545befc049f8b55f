package it.galnetia.sbd.introspection;

import it.galnetia.sbd.obj.Sample;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * Un cammino compilato si ripete su un altro oggetto; le classi di un package si elencano.
 */
public class ReflectUtilCompiledTest {

    @Test
    void testCamminoCompilatoSuAltroOggetto() throws Exception {
        Sample primo = new Sample();
        primo.buildSubObjects();
        Sample secondo = new Sample();
        secondo.buildSubObjects();

        CompiledReflectionPath csp = ReflectUtil.compileSetViaReflection(primo, "DirectoryInfo.Note", "x");
        ReflectUtil.invokeCompiled(secondo, csp, "nota");

        Assertions.assertEquals("nota", secondo.getDirectoryInfo().getNote());
        Assertions.assertNull(primo.getDirectoryInfo().getNote());
    }

    @Test
    void testClassiDelPackage() throws Exception {
        Assertions.assertTrue(ReflectUtil.getClassNamesFromPackage("it.galnetia.sbd.obj").contains("DirectoryInfo"));
    }
}
