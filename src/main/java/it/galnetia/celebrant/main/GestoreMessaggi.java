/*
 * Collects error messages and removes them by the generator that produced them.
 */
package it.galnetia.celebrant.main;

public interface GestoreMessaggi {
  public void addMessaggio(MessaggioErrore messaggio);
  public void rimuoviSelettivo(MessaggioErrore.GeneratoreErrore generatoreErrore);
}
