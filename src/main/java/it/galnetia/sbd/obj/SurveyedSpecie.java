/*
 * Holds only a species name; toString returns that name unchanged, null included, so any list or
 * table showing the object shows just the name.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

/**
 * Specie rilevata, mostrata in tabella con il suo nome.
 */
public class SurveyedSpecie implements Cloneable, Serializable
{
    static final private long serialVersionUID=1L;
    private String name;

    @Override
    public SurveyedSpecie clone()
    {
	SurveyedSpecie clone=new SurveyedSpecie();
	clone.name=name;
	return clone;
    }

    @Override
    public String toString()
    {
	return name;
    }

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
