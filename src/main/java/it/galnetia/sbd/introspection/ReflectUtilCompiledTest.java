/*
 * Checks that a path compiled on one object can be replayed on another object of the same class.
 * It also checks that package class listing returns simple class names from both a directory and a
 * jar, skipping subpackages and files that are not classes.
 */
package it.galnetia.sbd.introspection;

import it.galnetia.sbd.obj.Sample;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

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
        // The compiled getters and setter are reused on a second object of the same class.
        ReflectUtil.invokeCompiled(secondo, csp, "nota");

        Assertions.assertEquals("nota", secondo.getDirectoryInfo().getNote());
        Assertions.assertNull(primo.getDirectoryInfo().getNote());
    }

    @Test
    void testClassiDelPackage() throws Exception {
        // Names come back without the package prefix or the .class suffix.
        Assertions.assertTrue(ReflectUtil.getClassNamesFromPackage("it.galnetia.sbd.obj").contains("DirectoryInfo"));
    }

    /**
     * Una cartella con uno spazio nel nome, e un jar, con un sottopackage e un file senza estensione.
     */
    @Test
    void testClassiDelPackageInCartellaEInJar(@TempDir File tmp) throws Exception {
        // The space in the folder name makes the lookup handle a URL-encoded path.
        File cartella = new File(tmp, "con spazio");
        new File(cartella, "it/galnetia/prova/sub").mkdirs();
        File jar = new File(cartella, "prova.jar");
        try (JarOutputStream jos = new JarOutputStream(new FileOutputStream(jar))) {
            // Both roots get the same layout: the package, a subpackage, one class file and a file
            // without an extension. Only "A" may be listed.
            for (String nome : new String[]{"it/galnetia/prova/", "it/galnetia/prova/sub/", "it/galnetia/prova/A.class", "it/galnetia/prova/LEGGIMI"}) {
                jos.putNextEntry(new JarEntry(nome));
                if (!nome.endsWith("/"))
                    new File(cartella, nome).createNewFile();
            }
        }
        ClassLoader originale = Thread.currentThread().getContextClassLoader();
        try {
            for (File radice : new File[]{cartella, jar}) {
                // Each root gets its own parentless loader as the thread's context loader, since
                // the listing is expected to find the package through that loader.
                Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[]{radice.toURI().toURL()}, null));
                Assertions.assertEquals(List.of("A"), ReflectUtil.getClassNamesFromPackage("it.galnetia.prova"), radice.getName());
            }
        } finally {
            // Restores the original loader so later tests on this thread are unaffected.
            Thread.currentThread().setContextClassLoader(originale);
        }
    }
}
