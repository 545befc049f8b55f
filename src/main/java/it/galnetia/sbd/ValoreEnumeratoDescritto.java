package it.galnetia.sbd;

/**
 * Un valore di un tipo enumerato dello schema, con la sua descrizione.
 */
public class ValoreEnumeratoDescritto {
  public String enumerato;
  public String descrizione;

  public ValoreEnumeratoDescritto(String enumerato, String descrizione) {
    this.enumerato=enumerato;
    this.descrizione=descrizione;
  }
}
