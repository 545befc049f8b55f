/*
 * Checks that getInjectedFieldList enriches getter paths with schema data. A shared path gets a
 * name per root class, and an enumerated type carries its allowed values. It also checks that
 * rappresentaPerURLQuery writes only the filled properties of an object.
 */
package it.galnetia.sbd.introspection;

import it.galnetia.sbd.obj.Sample;
import it.galnetia.sbd.obj.Specimen;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * Le proprietà arricchite dallo schema e la rappresentazione di un oggetto come query di un URL.
 */
public class PropertyFinderTest {

    /**
     * Linear search by getter path; it returns null when nothing matches, so a later getNome or
     * getName call fails with a NullPointerException.
     */
    private static DescribedPath cerca(Class<?> classe, String getterPath) throws Exception {
        for (DescribedPath dp : PropertyFinder.getInjectedFieldList(classe))
            if (dp.getGetterPath().equals(getterPath))
                return dp;
        return null;
    }

    @Test
    void testNomiPerClasseEValoriAmmessi() throws Exception {
        DescribedPath sample = cerca(Sample.class, "DirectoryInfo.ContainerName");
        // The same getter path is named differently for Sample and for Specimen, taken from the
        // per-class form of the schema name.
        Assertions.assertEquals("Archivio del campione, Contenitore, Nome", sample.getNome());
        Assertions.assertEquals("Specimen archive, Container, Name", cerca(Specimen.class, "DirectoryInfo.ContainerName").getName());

        DescribedPath diritto = cerca(Specimen.class, "DirectoryInfo.OthersWriteRights");
        Assertions.assertEquals("accessRight", diritto.tipoSBD);
        Assertions.assertEquals("[rw1v] DirectoryInfo.OthersWriteRights", diritto.toString());
        // Index 1 is the second value of the accessRight enumeration.
        Assertions.assertEquals("denied", diritto.valoriAmmissibili[1].enumerato);
    }

    @Test
    void testRappresentaPerURLQuery() throws Exception {
        Sample s = new Sample();
        s.buildSubObjects();
        s.getPlace().setName("Monte Cucco");
        // An empty Note and all null properties are left out; the space becomes "+", as in form
        // encoding.
        s.getDirectoryInfo().setNote("");
        Assertions.assertEquals("Place.Name=Monte+Cucco", PropertyFinder.rappresentaPerURLQuery(s));
    }
}
