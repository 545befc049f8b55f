package it.galnetia.sbd;

import java.util.ArrayList;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * I valori descritti di un tipo enumerato dello schema; null per un tipo che non lo è.
 */
public class InformazioniTipiEnumeratiTest {

    @Test
    void testValoriDescritti() {
        ArrayList<ValoreEnumeratoDescritto> valori = InformazioniTipiEnumerati.getElementiDescritti("accessRight", "it");
        Assertions.assertEquals(2, valori.size());
        Assertions.assertEquals("granted", valori.get(0).enumerato);
        Assertions.assertEquals("Concesso", valori.get(0).descrizione);
        Assertions.assertEquals("Denied", InformazioniTipiEnumerati.getElementiDescritti("accessRight", "en").get(1).descrizione);
        Assertions.assertNull(InformazioniTipiEnumerati.getElementiDescritti("xs:string", "it"));
    }
}
