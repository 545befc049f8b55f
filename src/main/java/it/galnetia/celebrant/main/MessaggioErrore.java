package it.galnetia.celebrant.main;

import java.util.logging.Level;

/**
 * Messaggio per il GestoreMessaggi: testo, livello e generatore da cui proviene.
 */
public class MessaggioErrore {
  /**
   * Implementata da chi produce messaggi, così che se ne possano rimuovere solo i suoi.
   */
  public interface GeneratoreErrore {
  }

  private String testo;
  private Level livello;
  private GeneratoreErrore generatore;

  public MessaggioErrore(String testo, Level livello, GeneratoreErrore generatore) {
    this.testo = testo;
    this.livello = livello;
    this.generatore = generatore;
  }

  public String getTesto() {
    return testo;
  }

  public Level getLivello() {
    return livello;
  }

  public GeneratoreErrore getGeneratore() {
    return generatore;
  }
}
