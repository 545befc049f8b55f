package it.galnetia.celebrant.tabella;

/**
 * Intestazione di una colonna della tabella.
 */
public class HeaderColonna {
  private String valore;

  public HeaderColonna(String valore) {
    this.valore = valore;
  }

  public String getValore() {
    return valore;
  }
}
