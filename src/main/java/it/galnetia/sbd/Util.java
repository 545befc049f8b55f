package it.galnetia.sbd;

/**
 * Alcune funzioni di uso comune
 */
public class Util {
  public static final char SBD_VERSION_MAJOR='5';
  public static final char SBD_VERSION_MINOR='1';
  /**
   * The String in the middle makes this a concatenation rather than char arithmetic: '5' + "." +
   * '1' gives "5.1".
   */
  public static final String SBD_VERSION=SBD_VERSION_MAJOR+"."+SBD_VERSION_MINOR;
  public static final String NAMESPACE="http://www.sbd-namespace.example/simpleBotanicalData.xsl";

  /**
   * Confronta due Stringhe, tiene conto del valore NULL, che viene ordinato DOPO.
   * @param primo Elemento
   * @param secondo Elemento
   * @return Negativo se primo precede secondo, 0 se uguali, positivo se primo segue sedondo
   */
  public static final int confronta(String primo, String secondo) {
    if (primo==null && secondo==null)
      return 0;
    // Both-null was handled above, so only secondo is null here, and a non-null primo sorts before
    // it.
    if (secondo==null)
    	return -1;
    if (primo==null)
        return 1;
    return primo.compareTo(secondo);
  }
  
  /**
   * Controlla se due stringhe sono uguali.
   * Tiene conto del valore null: se una stringa è null, allora le due sono diverse, a meno che non lo siano entrambe
   */
  public static final boolean uguale(String primo, String secondo) {
	  if (primo==null && secondo==null)
		  return true;
      if (primo==null && secondo!=null)
    	  return false;
      if (primo!=null && secondo==null)
    	  return false;
      return primo.equals(secondo);
    
  }
  
  /**
   * In qualche contesto è necessario passare in uscita una concatenazione di due punti di valore,
   * ma è necessario tenere conto del valore null.
   * Se uno dei valori è null, ritorna l'altro, se c sono entrambi, se ne fa una concatenazione
   */
  public static final String coalesce(String primo,String secondo, String separatore) {
	  String risultato=null;
	  // Returns null when both are null. separatore is used only when both are present, e.g.
	  // ("a","b"," - ") gives "a - b".
	  if (primo!=null && secondo!=null)
		  risultato=primo+separatore+secondo;
	  else if (primo!=null && secondo == null)
		  risultato=primo;
	  else if (primo==null && secondo!=null)
		  risultato=secondo;
	  return risultato;
  }

  /**
   * Ritorna il percoso dello Schema XSD
   */
  public static final String getSchemaPath() {
    // The resource is resolved relative to this class's package, so the XSD must sit next to Util
    // in it/galnetia/sbd. The path is its URL, which also reaches a schema inside a jar.
    return Util.class.getResource("simpleBotanicalData.xsd").toString(); 
  }

}
