/*
 * Holds one entry of a scale: a name, a sort position, and Italian and English descriptions. An
 * entry is built either directly or from a database row, and entries are ordered by sort position.
 */
package it.galnetia.sbd.scale.sample;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

public class  ElementoScala implements Comparable<ElementoScala> {

    String nome;
    int     posizioneSort;
    String   descrizioneIT;
    String   descrizioneEN;

    /**
     * Orders by posizioneSort alone: positions 3 and 5 give -2, so 3 comes first. Equal positions
     * compare as 0 whatever the names. Each comparison is logged at finest level.
     */
    @Override
    public int compareTo(ElementoScala o) {
        Logger.getLogger("it.galnetia.debug").finest(nome+"<->"+o.nome);
        return (posizioneSort - o.posizioneSort);
    }


    /**
     * Only the Italian description is set; descrizioneEN stays null.
     */
    public ElementoScala(String nome, int posizioneSort, String descrizione) {
        this.nome = nome;
        this.posizioneSort = posizioneSort;
        descrizioneIT = descrizione;
    }


    /**
     * Reads the columns nome, ordine, descrizioneit and descrizioneen from the row the ResultSet
     * currently points at.
     */
    public ElementoScala(ResultSet rs) throws SQLException {
        nome                = rs.getString("nome");
        posizioneSort    = rs.getInt("ordine");
        descrizioneIT    = rs.getString("descrizioneit");
        descrizioneEN    = rs.getString("descrizioneen");
    }


    @Override
    public String toString() {
        return (nome + "=" + descrizioneIT + " ("+posizioneSort+")");
    }


    public String getNome() {
        return nome;
    }


    public int getPosizioneSort() {
        return posizioneSort;
    }


    public String getDescrizioneIT() {
        return descrizioneIT;
    }


    public String getDescrizioneEN() {
        return descrizioneEN;
    }
    
}
