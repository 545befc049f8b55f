/*
 * Swing table model that keeps rows of DatoTabella cells under the HeaderColonna list passed to
 * the constructor. Rows are only appended, through addRiga, which tells listening tables about the
 * new row.
 */
package it.galnetia.celebrant.tabella;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Contenuto della tabella: righe di DatoTabella sotto le colonne indicate dagli HeaderColonna.
 */
public class ContenutoTabella extends AbstractTableModel {
  private static final long serialVersionUID = 1L;
  private ArrayList<HeaderColonna> colonne;
  private ArrayList<ArrayList<DatoTabella>> righe = new ArrayList<ArrayList<DatoTabella>>();

  public ContenutoTabella(ArrayList<HeaderColonna> colonne) {
    // The list is stored as given, so later changes to it alter the column count and names without
    // any table event.
    this.colonne = colonne;
  }

  @Override
  public int getRowCount() {
    return righe.size();
  }

  @Override
  public int getColumnCount() {
    return colonne.size();
  }

  @Override
  public DatoTabella getValueAt(int riga, int colonna) {
    // Each row must hold at least getColumnCount cells; a shorter row throws
    // IndexOutOfBoundsException here.
    return righe.get(riga).get(colonna);
  }

  @Override
  public String getColumnName(int colonna) {
    return colonne.get(colonna).getValore();
  }

  public void addRiga(ArrayList<DatoTabella> riga) {
    righe.add(riga);
    // The new row is the last one, so the range is size-1 to size-1; for the first row added that
    // is 0 to 0.
    fireTableRowsInserted(righe.size() - 1, righe.size() - 1);
  }
}
