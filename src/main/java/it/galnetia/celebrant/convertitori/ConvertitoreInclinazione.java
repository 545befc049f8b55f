/*
 * Turns a slope percentage string into whole degrees as text, using the angle whose tangent is the
 * value over 100.
 */
package it.galnetia.celebrant.convertitori;

public class ConvertitoreInclinazione {
  private static String daTestoANumero(String s) {
	  int inclinazioneInt = 0;	  
	  double inclinazioneGradi = Math.atan2(Double.parseDouble(s), 100) * 180 / Math.PI;
	  // Adding 0.5 before the cast rounds positive angles, e.g. "10" gives 5.71 degrees, then
	  // 6.21, then 6.
	  inclinazioneInt = (int)(inclinazioneGradi + .5);
	  
	  return ""+inclinazioneInt;
  }

  public String analizzaTesto(String s) throws Exception {
	  String risultato = daTestoANumero(s);
	  if ( risultato != null ) {
		  return risultato;
	  }
	  else {
		  throw new Exception("Inclinazione \""+s+"\" non comprensibile.");
	  }
  }

}
