/*
 * Holds a species' classifications and writes them in list order inside one specieSpecification
 * element. The list is created lazily, and clone and toXMLString treat a null list like an empty
 * one.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Specificazione di una specie: l'elenco delle sue classificazioni.
 */
public class SpecieSpecification extends OggettoSBD implements Serializable
{
    static final private long serialVersionUID=1L;
    /**
     * Null until the first addClassification or setClassification.
     */
    private ArrayList<Classification> classification;

    @Override
    public SpecieSpecification clone()
    {
	// Copying only through addClassification means that an empty but non-null list becomes null in
	// the copy; both serialize the same way.
	SpecieSpecification clone=new SpecieSpecification();
	if(classification!=null)
	    for(Classification c : classification)
		clone.addClassification(c.clone());
	return clone;
    }

    @Override
    public String toXMLString(boolean includiVuoti)
    {
	StringBuffer out=new StringBuffer("<specieSpecification>");
	if(classification!=null)
	    for(Classification c : classification)
		out.append(c.toXMLString(includiVuoti));
	out.append("</specieSpecification>");
	return out.toString();
    }

    public ArrayList<Classification> getClassification()
    {
	return classification;
    }

    public void setClassification(ArrayList<Classification> classification)
    {
	this.classification=classification;
    }

    public void addClassification(Classification c)
    {
	// Created on first use, so addClassification works on a fresh object.
	if(this.classification==null)
	    this.classification=new ArrayList<Classification>();
	this.classification.add(c);
    }
}
