package it.galnetia.celebrant.inputassistito;

import it.galnetia.celebrant.tabella.ContenutoTabella;
import it.galnetia.celebrant.tabella.DatoTabella;

import javax.swing.JDialog;

/**
* Interfaccia che realizza le funzionalità di "editor" di una cella della tabella.
* Possiede metodi per recuperare il dialogo utilizzato per l'editazione, il valore editato e la voce di menu.
 */
public interface Editor {
  /**
   * Imposta le informazioni da editare in base alla cella selezionata
   */
  public abstract void setValore(ContenutoTabella contenuto,int riga, int colonna);

  /**
   * Dialog used to edit the cell chosen through setValore.
   */
  public abstract JDialog getDialogo();
  
  /**
   * Edited value to put back into the cell.
   */
  public abstract DatoTabella getValore();
  
  /**
   * Text of the menu item for this editor.
   */
  public abstract String getVoceMenu();
}
