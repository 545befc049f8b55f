/*
 * Covers three parts of the table package. It checks how DatoTabella maps a MessageType to a
 * logging Level, that cloning a cell holding a SurveyedSpecie gives a distinct species object
 * while keeping its text and tip, and that HeaderColonnaEditor fills its combo with the header
 * values in order.
 */
package it.galnetia.celebrant.tabella;

import it.galnetia.sbd.obj.MessageType;
import it.galnetia.sbd.obj.SurveyedSpecie;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * Il livello di una cella da un MessageType, il clone di una cella con una SurveyedSpecie e la
 * combo degli header di colonna.
 */
public class DatoTabellaTest {

    @Test
    void testSetLevel() {
        DatoTabella dato = new DatoTabella("x");
        dato.setLevel(MessageType.INFO);
        // INFO maps to FINE, not to Level.INFO, while WARNING and ERROR map to WARNING and SEVERE.
        Assertions.assertEquals(Level.FINE, dato.livello);
        dato.setLevel(MessageType.WARNING);
        Assertions.assertEquals(Level.WARNING, dato.livello);
        dato.setLevel(MessageType.ERROR);
        Assertions.assertEquals(Level.SEVERE, dato.livello);
    }

    @Test
    void testCloneConSpecieDistinta() {
        SurveyedSpecie specie = new SurveyedSpecie();
        specie.setName("Quercus ilex");
        DatoTabella dato = new DatoTabella(specie);
        dato.tip = "specie rilevata";

        DatoTabella clone = dato.clone();
        // A distinct object means that changing the cloned species leaves the original cell
        // untouched.
        Assertions.assertNotSame(dato.dato, clone.dato);
        Assertions.assertEquals("Quercus ilex", clone.toString());
        Assertions.assertEquals("specie rilevata", clone.tip);
    }

    @Test
    void testHeaderColonnaEditor() {
        // Asks AWT to run headless before the editor builds its Swing component, so the test needs
        // no display.
        System.setProperty("java.awt.headless", "true");
        HeaderColonnaEditor editor = new HeaderColonnaEditor(
            new ArrayList<>(Arrays.asList(new HeaderColonna("Specie"), new HeaderColonna("Copertura"))));
        JComboBox<?> combo = (JComboBox<?>) editor.getComponent();
        Assertions.assertEquals(2, combo.getItemCount());
        // The combo holds the header strings themselves, not HeaderColonna objects, in list order.
        Assertions.assertEquals("Specie", combo.getItemAt(0));
        Assertions.assertEquals("Copertura", combo.getItemAt(1));
    }
}
