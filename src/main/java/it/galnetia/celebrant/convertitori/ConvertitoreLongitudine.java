/*
 * Sets up the shared coordinate parser for longitude with east and west words.
 */
package it.galnetia.celebrant.convertitori;

public class ConvertitoreLongitudine extends ConvertitoreCoordinata {
  public ConvertitoreLongitudine() {
    super.init("Est", "Ovest", "EST|est|E|e", "OVEST|ovest|O|o");
  }
}
