/*
 * Holds a table cell value with an optional tooltip and logging level; copies made by clone share
 * the value unless it is a SurveyedSpecie.
 */
package it.galnetia.celebrant.tabella;

import it.galnetia.sbd.obj.MessageType;
import it.galnetia.sbd.obj.SurveyedSpecie;

import java.util.logging.Level;

/**
 * Raccogli 
 *  - l'oggetto da visualizzare
 *  - l'informazione opzionale sul tipo di errore (livello) da associare 
 *  - la stringa associata (stringa che viene poi utilizzata dal TableCellRender per configurare come tooltip) 
 */
public class DatoTabella implements Cloneable {
  public Object dato;
  public String  tip;
  public Level  livello;
  
  public DatoTabella clone() {
    DatoTabella datoTabella = new DatoTabella();
    // Only a SurveyedSpecie is copied; any other value is shared by both objects, so changing it
    // shows in both.
    if (dato instanceof SurveyedSpecie) {
      datoTabella.dato = ((SurveyedSpecie)dato).clone();
    }
    else {
      datoTabella.dato = dato;
    }
    datoTabella.tip    = tip;
    datoTabella.livello  = livello;
    
    return datoTabella;
  }
  
  public DatoTabella(String dato, String tip, Level livello) {
    this.dato    = dato;
    this.tip    = tip;
    this.livello  = livello;
  }
  
  /**
   * Given a DatoTabella, copies its three fields; otherwise wraps the object with no tip or level.
   */
  public DatoTabella(Object dato) {
    if ( dato instanceof DatoTabella ) {
      this.dato    = ((DatoTabella) dato).dato;
      this.tip    = ((DatoTabella) dato).tip;
      this.livello  = ((DatoTabella) dato).livello;
    }
    else {
      // A null value becomes an empty string, so toString does not throw.
      this.dato    = dato == null?"":dato;
      this.tip    = null;
      this.livello  = null;
    }
  }
  
  /**
   * dato stays null here, so set it before calling toString.
   */
  public DatoTabella() {
  }

  public void setLevel(Level level) {
    this.livello = level;
  }
  
  @Override
  public String toString() {
    return dato.toString();
  }

  /**
   * Maps INFO to FINE, WARNING to WARNING and ERROR to SEVERE; a constant not listed leaves
   * livello unchanged, and a null type throws NullPointerException.
   */
  public void setLevel(MessageType type) {
    switch ( type ) {
      case INFO:
        livello = Level.FINE;
        break;
  
      case WARNING:
        livello = Level.WARNING;
        break;
      
      case ERROR:
        livello = Level.SEVERE;
        break;
        
    }
    
  }

}
