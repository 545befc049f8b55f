package it.galnetia.celebrant.convertitori;

public class ConvertitoreLatitudine extends ConvertitoreCoordinata {
  public ConvertitoreLatitudine() {
    // Gives the north and south labels, then the accepted spellings of each, separated by |.
    super.init("Nord", "Sud", "NORD|nord|N|n", "SUD|sud|S|s");
  }
}
