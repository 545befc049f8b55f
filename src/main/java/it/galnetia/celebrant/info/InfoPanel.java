package it.galnetia.celebrant.info;

import it.galnetia.celebrant.tabella.ContenutoTabella;

import javax.swing.JPanel;

/**
* Pannello informativo relativo a una cella della tabella.
* Possiede metodi per fornire il JPanel contenente lo stato attuale e per indicarne il nome.
*/
public interface InfoPanel {
  /**
   * Imposta il tipo di informazioni relative alla riga selezionata
   */
  public abstract void setValore(ContenutoTabella contenuto,int riga, int colonna);

  /**
   * Panel showing the values from the latest setValore call.
   */
  public abstract JPanel getPannello();

  /**
   * Name identifying this panel.
   */
  public abstract String getNome();
}
