package it.galnetia.celebrant.convertitori;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converte in gradi decimali una coordinata scritta come numero con segno ("-10.24") o in gradi,
 * primi e secondi (10° 30' 36"), seguita da una direzione facoltativa: quella negativa rende
 * negativo il valore.
 */
public abstract class ConvertitoreCoordinata {
  private static final Pattern DECIMALE=Pattern.compile("\\s*([+-]?\\d+(?:\\.\\d+)?)\\s*(.*?)\\s*");
  private static final Pattern GRADI_PRIMI_SECONDI=Pattern.compile("\\s*(\\d+)\\s*°\\s*(\\d+)\\s*'\\s*(\\d+(?:\\.\\d+)?)\\s*[\"″‟]\\s*(.*?)\\s*");
  private ArrayList<String> positivi;
  private ArrayList<String> negativi;

  /**
   * Etichette delle due direzioni, poi le grafie accettate di ciascuna, separate da |.
   */
  protected void init(String etichettaPositiva, String etichettaNegativa, String positivi, String negativi) {
    this.positivi=new ArrayList<String>(Arrays.asList(positivi.split("\\|")));
    this.positivi.add(etichettaPositiva);
    this.negativi=new ArrayList<String>(Arrays.asList(negativi.split("\\|")));
    this.negativi.add(etichettaNegativa);
  }

  public String analizzaTesto(String s) throws Exception {
    double valore;
    String direzione;
    Matcher m=GRADI_PRIMI_SECONDI.matcher(s);
    if ( m.matches() ) {
      valore=Integer.parseInt(m.group(1))+Integer.parseInt(m.group(2))/60.0+Double.parseDouble(m.group(3))/3600;
      direzione=m.group(4);
    }
    else if ( (m=DECIMALE.matcher(s)).matches() ) {
      valore=Double.parseDouble(m.group(1));
      direzione=m.group(2);
    }
    else {
      throw new Exception("Coordinata \""+s+"\" non comprensibile.");
    }

    if ( negativi.contains(direzione) ) {
      valore=-Math.abs(valore);
    }
    else if ( !direzione.isEmpty() && !positivi.contains(direzione) ) {
      throw new Exception("Direzione \""+direzione+"\" non comprensibile in \""+s+"\".");
    }
    return BigDecimal.valueOf(valore).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
  }
}
