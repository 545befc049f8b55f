package it.galnetia.sbd;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * confronta, uguale e coalesce quando uno o entrambi i valori sono null.
 */
public class UtilTest {

    @Test
    void testConfronta() {
        Assertions.assertEquals(0, Util.confronta(null, null));
        Assertions.assertTrue(Util.confronta("a", null) < 0, "null va ordinato dopo");
        Assertions.assertTrue(Util.confronta(null, "a") > 0, "null va ordinato dopo");
        Assertions.assertTrue(Util.confronta("a", "b") < 0);
    }

    @Test
    void testUguale() {
        Assertions.assertTrue(Util.uguale(null, null));
        Assertions.assertFalse(Util.uguale("a", null));
        Assertions.assertFalse(Util.uguale(null, "a"));
        Assertions.assertTrue(Util.uguale("a", new String("a")));
    }

    @Test
    void testCoalesce() {
        Assertions.assertNull(Util.coalesce(null, null, " - "));
        Assertions.assertEquals("a", Util.coalesce("a", null, " - "));
        Assertions.assertEquals("b", Util.coalesce(null, "b", " - "));
        Assertions.assertEquals("a - b", Util.coalesce("a", "b", " - "));
    }
}
