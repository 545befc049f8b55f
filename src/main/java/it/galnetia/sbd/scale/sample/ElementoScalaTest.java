/*
 * Checks that ElementoScala can be built from each row of a ResultSet and sorted by position,
 * using an in-memory CachedRowSet filled through its insert row instead of a database.
 */
package it.galnetia.sbd.scale.sample;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * Elementi di una scala letti dalle righe di un ResultSet (un CachedRowSet, senza database) e
 * ordinati per posizione.
 */
public class ElementoScalaTest {

    @Test
    void testDaResultSetOrdinati() throws Exception {
        String[] colonne = {"nome", "ordine", "descrizioneit", "descrizioneen"};
        RowSetMetaDataImpl metaDati = new RowSetMetaDataImpl();
        metaDati.setColumnCount(colonne.length);
        for (int i = 0; i < colonne.length; i++) {
            metaDati.setColumnName(i + 1, colonne[i]);
            // The second column, ordine, is INTEGER and the others are VARCHAR.
            metaDati.setColumnType(i + 1, i == 1 ? Types.INTEGER : Types.VARCHAR);
        }
        CachedRowSet righe = RowSetProvider.newFactory().createCachedRowSet();
        righe.setMetaData(metaDati);
        // Rows are inserted with ordine 3, 1, 2, so sorting must reorder them.
        Object[][] valori = {{"r", 3, "raro", "rare"}, {"c", 1, "comune", "common"}, {"f", 2, "frequente", "frequent"}};
        for (Object[] riga : valori) {
            righe.moveToInsertRow();
            for (int i = 0; i < riga.length; i++) righe.updateObject(i + 1, riga[i]);
            righe.insertRow();
        }
        // Leaving the insert row and going back before the first row lets next() visit each
        // inserted row once.
        righe.moveToCurrentRow();
        righe.beforeFirst();

        ArrayList<ElementoScala> scala = new ArrayList<>();
        while (righe.next()) scala.add(new ElementoScala(righe));
        Collections.sort(scala);

        // The expected string lists the elements by rising ordine, 1, 2, 3, each as name=Italian
        // description (ordine).
        Assertions.assertEquals("[c=comune (1), f=frequente (2), r=raro (3)]", scala.toString());
        // The English description of the first element after sorting is that of row c.
        Assertions.assertEquals("common", scala.get(0).getDescrizioneEN());
    }
}
