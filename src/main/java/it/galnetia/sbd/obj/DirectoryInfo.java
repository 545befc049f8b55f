/*
 * Holds directory metadata for an object: the container and sub-container it sits in, who inserted
 * and last updated it and when, a note, read and write rights for owner, container and others, and
 * a list of Attribute objects. toXMLString writes the rights as attributes of a directoryInfo
 * element and the rest as nested elements, ending with each Attribute's own XML. The
 * PropertyDescription xpath on each getter names where its value appears in that XML. compareTo
 * orders entries by container name joined with container sequence number.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.introspection.PropertyDescription;

import java.io.Serializable;
import java.util.ArrayList;

public class DirectoryInfo extends OggettoSBD implements Serializable,Comparable<DirectoryInfo>
{
	static final private long serialVersionUID=1L;

	private String containerName;
	private String containerSeqNo;
	private String containerExternalId;
	private String subContainerName;
	private String subContainerSeqNo;
	private String subContainerExternalId;
	private String insertionName;
	private String insertionTimeStamp;
	private String lastUpdateName;
	private String lastUpdateTimeStamp;
	private String note;
	private String ownerReadRights;
	private String ownerWriteRights;
	private String containerReadRights;
	private String containerWriteRights;
	private String othersReadRights;
	private String othersWriteRights;
	/**
	 * Null until the first addAttribute or setAttribute call; clone and toXMLString both test for
	 * null before looping.
	 */
	private ArrayList<Attribute> attribute;

	
	@Override
	public DirectoryInfo clone()
	{
		DirectoryInfo clone=new DirectoryInfo();
		this.clonaCampiElementari(this,clone);
		
		// Each Attribute is cloned on its own and added through addAttribute, so the copy's list
		// holds Attribute objects other than this object's.
		if(attribute!=null)
			{
				
				for(int i=0;i<attribute.size();i++)
					clone.addAttribute(attribute.get(i).clone());
				return clone;
			}
		else
			return clone;	
	}
	
	@Override
	public String toXMLString( boolean includiVuoti ) 
	{
	    StringBuffer out=new StringBuffer("<directoryInfo");
	    // SET_BUFFER must come before the INSERISCI_ calls, which take no buffer argument.
	    SET_BUFFER(out);

	    // All six rights are attributes, so they must be written before the '>' on the next step
	    // closes the start tag.
	    INSERISCI_ATTRIBUTO(includiVuoti,	ownerReadRights,		"ownerReadRights");
	    INSERISCI_ATTRIBUTO(includiVuoti,	ownerWriteRights,		"ownerWriteRights");
	    INSERISCI_ATTRIBUTO(includiVuoti,	containerReadRights,	"containerReadRights");
	    INSERISCI_ATTRIBUTO(includiVuoti,	containerWriteRights,	"containerWriteRights");
	    INSERISCI_ATTRIBUTO(includiVuoti,	othersReadRights,		"othersReadRights");
	    INSERISCI_ATTRIBUTO(includiVuoti,	othersWriteRights,		"othersWriteRights");

	    out.append('>');

	    // Only containerName goes through TEST, so a seqNo or externalId without a usable name is
	    // left out along with the whole container element.
	    if(TEST(includiVuoti,containerName))
		{
		    out.append("<container>");
		    INSERISCI_ELEMENTO(includiVuoti,containerName,"name");
		    INSERISCI_ELEMENTO(includiVuoti,containerSeqNo,"seqNo");
		    INSERISCI_ELEMENTO(includiVuoti,containerExternalId,"externalId");
		    out.append("</container>");
		}

	    // Unlike the container block, this block is also opened when only the seqNo or only the
	    // externalId is non-null. Example: a null name with seqNo "3" still writes a subContainer
	    // element.
	    if(TEST(includiVuoti,subContainerName)||subContainerSeqNo!=null||subContainerExternalId!=null)
		{
		    out.append("<subContainer>");
		    INSERISCI_ELEMENTO(includiVuoti,subContainerName,"name");
		    INSERISCI_ELEMENTO(includiVuoti,subContainerSeqNo,"seqNo");
		    INSERISCI_ELEMENTO(includiVuoti,subContainerExternalId,"externalId");
		    out.append("</subContainer>");
		}

	    if(TEST(includiVuoti,insertionName))
		{
		    out.append("<insertion");
		    // The name has passed TEST, so it is always written. The timeStamp exists only inside
		    // this element, so it is dropped when the name fails TEST.
		    INSERISCI_ATTRIBUTO(true,insertionName,"name");
		    INSERISCI_ATTRIBUTO(includiVuoti,insertionTimeStamp,"timeStamp");
		    out.append("/>");
		}

	    // Same rule as the insertion element: the timestamp is written only when lastUpdateName
	    // passes TEST.
	    if(TEST(includiVuoti,lastUpdateName))
		{
		    out.append("<lastUpdate");
		    INSERISCI_ATTRIBUTO(true,lastUpdateName,"name");
		    INSERISCI_ATTRIBUTO(includiVuoti,lastUpdateTimeStamp,"timeStamp");
		    out.append("/>");
		}

	    // The note is written after the container, sub-container, insertion and lastUpdate
	    // elements and before the attributes, so its place in the output is fixed.
	    INSERISCI_ELEMENTO(includiVuoti,note ,"note");
	    
	    // Each Attribute writes its own full element, using the same includiVuoti flag as this
	    // object.
	    if(attribute!=null)
		{
		    for(int i=0;i<attribute.size();i++)
			out.append(attribute.get(i).toXMLString(includiVuoti));
		}
	    out.append("</directoryInfo>");
	    return out.toString();
	}
	
    @Override
    public String toString()
    {
	// Example: container "A" with seqNo "2" and sub-container "B" with seqNo "5" gives "container:
	// A#2, sub_container: B#5"; null fields print as "null".
	return  "container: "+containerName+"#"+containerSeqNo+
	       ", sub_container: "+subContainerName+"#"+subContainerSeqNo;
    }

	    

    
	/**
	 * Leading-slash paths name child elements of directoryInfo, matching the elements that
	 * toXMLString writes.
	 */
	@PropertyDescription(xpath="/container/name")
    public String getContainerName()
    {
        return containerName;
    }
    public void setContainerName(String containerName)
    {
        this.containerName = containerName;
    }


	@PropertyDescription(xpath="/container/seqNo")
    public String getContainerSeqNo()
    {
        return containerSeqNo;
    }
    public void setContainerSeqNo(String containerSeqNo)
    {
        this.containerSeqNo = containerSeqNo;
    }


	@PropertyDescription(xpath="/container/externalId")
    public String getContainerExternalId()
    {
        return containerExternalId;
    }
    public void setContainerExternalId(String containerExternalId)
    {
        this.containerExternalId = containerExternalId;
    }


	@PropertyDescription(xpath="/subContainer/name")
    public String getSubContainerName()
    {
        return subContainerName;
    }
    public void setSubContainerName(String subContainerName)
    {
        this.subContainerName = subContainerName;
    }


	@PropertyDescription(xpath="/subContainer/seqNo")
    public String getSubContainerSeqNo()
    {
        return subContainerSeqNo;
    }
    public void setSubContainerSeqNo(String subContainerSeqNo)
    {
        this.subContainerSeqNo = subContainerSeqNo;
    }


	@PropertyDescription(xpath="/subContainer/externalId")
    public String getSubContainerExternalId()
    {
        return subContainerExternalId;
    }
    public void setSubContainerExternalId(String subContainerExternalId)
    {
        this.subContainerExternalId = subContainerExternalId;
    }


	/**
	 * The "@" part names an attribute on the insertion element, because toXMLString writes the
	 * name and timeStamp as attributes of an empty insertion element.
	 */
	@PropertyDescription(xpath="/insertion@name")
    public String getInsertionName()
    {
        return insertionName;
    }
    public void setInsertionName(String insertionName)
    {
        this.insertionName = insertionName;
    }


	@PropertyDescription(xpath="/insertion@timeStamp",detailLevel=1)
    public String getInsertionTimeStamp()
    {
        return insertionTimeStamp;
    }
    public void setInsertionTimeStamp(String insertionTimeStamp)
    {
        this.insertionTimeStamp = insertionTimeStamp;
    }


	@PropertyDescription(xpath="/lastUpdate@name")
    public String getLastUpdateName()
    {
        return lastUpdateName;
    }
    public void setLastUpdateName(String lastUpdateName)
    {
        this.lastUpdateName = lastUpdateName;
    }


	@PropertyDescription(xpath="/lastUpdate@timeStamp",detailLevel=1)
    public String getLastUpdateTimeStamp()
    {
        return lastUpdateTimeStamp;
    }
    public void setLastUpdateTimeStamp(String lastUpdateTimeStamp)
    {
        this.lastUpdateTimeStamp = lastUpdateTimeStamp;
    }


	/**
	 * No xpath is given here, unlike the other annotated getters; the value is written as a note
	 * element.
	 */
	@PropertyDescription(detailLevel=1)
    public String getNote()
    {
        return note;
    }
    public void setNote(String note)
    {
        this.note = note;
    }


	/**
	 * A bare "@" path names an attribute of directoryInfo itself, as toXMLString writes the rights
	 * there.
	 */
	@PropertyDescription(xpath="@ownerReadRights",detailLevel=1)
    public String getOwnerReadRights()
    {
        return ownerReadRights;
    }
    public void setOwnerReadRights(String ownerReadRights)
    {
        this.ownerReadRights = ownerReadRights;
    }


	@PropertyDescription(xpath="@ownerWriteRights",detailLevel=1)
    public String getOwnerWriteRights()
    {
        return ownerWriteRights;
    }
    public void setOwnerWriteRights(String ownerWriteRights)
    {
        this.ownerWriteRights = ownerWriteRights;
    }


	@PropertyDescription(xpath="@containerReadRights",detailLevel=1)
    public String getContainerReadRights()
    {
        return containerReadRights;
    }
    public void setContainerReadRights(String containerReadRights)
    {
        this.containerReadRights = containerReadRights;
    }


	@PropertyDescription(xpath="@containerWriteRights",detailLevel=1)
    public String getContainerWriteRights()
    {
        return containerWriteRights;
    }
    public void setContainerWriteRights(String containerWriteRights)
    {
        this.containerWriteRights = containerWriteRights;
    }


	@PropertyDescription(xpath="@othersReadRights",detailLevel=1)
    public String getOthersReadRights()
    {
        return othersReadRights;
    }
    public void setOthersReadRights(String othersReadRights)
    {
        this.othersReadRights = othersReadRights;
    }


	@PropertyDescription(xpath="@othersWriteRights",detailLevel=1)
    public String getOthersWriteRights()
    {
        return othersWriteRights;
    }
    public void setOthersWriteRights(String othersWriteRights)
    {
        this.othersWriteRights = othersWriteRights;
    }

	
	
	/**
	 * Returns the list held by this object, not a copy, so callers that change it change this
	 * object; it may be null.
	 */
	public ArrayList<Attribute> getAttribute()
    {
        return attribute;
    }

    /**
     * Stores the reference given; a null list makes toXMLString skip the attributes.
     */
    public void setAttribute(ArrayList<Attribute> attribute)
    {
	this.attribute=attribute;
    }
    
    /**
     * Creates the list on the first call, so adding works whether or not setAttribute was called
     * before.
     */
    public void addAttribute(Attribute a)
    {
	if(this.attribute==null)
	    this.attribute=new ArrayList<Attribute>();
	this.attribute.add(a);
    }
    
	@Override
	public int compareTo(DirectoryInfo o)
	{
		String questo,altro;
		
		// A null container name gives the empty string, which sorts before any non-empty key.
		// Otherwise the name and seqNo are joined and compared as text. Example: "A"+"10" gives
		// "A10", which sorts before "A"+"2" = "A2", because '1' comes before '2'. A null seqNo
		// joins as "null".
		questo=getContainerName()==null?"":getContainerName()+getContainerSeqNo();
		altro=o.getContainerName()==null?"":o.getContainerName()+o.getContainerSeqNo();
		 
		return questo.compareTo(altro);
	}

}
