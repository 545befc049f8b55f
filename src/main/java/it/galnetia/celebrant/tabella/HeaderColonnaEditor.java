/*
 * A table cell editor that shows a drop-down list of the given column headers' values.
 */
package it.galnetia.celebrant.tabella;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class HeaderColonnaEditor extends DefaultCellEditor {
  private static final long serialVersionUID = 1L;
  
  public HeaderColonnaEditor(ArrayList<HeaderColonna> valori) {
    super(new JComboBox());
    
    // These casts work because the editor's component is the combo box passed to super, whose
    // default model is a DefaultComboBoxModel.
    JComboBox<String> jcombo = (JComboBox<String>)getComponent();
    DefaultComboBoxModel<String> model = (DefaultComboBoxModel<String>)jcombo.getModel();
    Iterator<HeaderColonna> iterator = valori.iterator();
    // Entries keep the list's order, and a repeated value is added again.
    while ( iterator.hasNext() ) {
      model.addElement(iterator.next().getValore());
    }
  }
}
