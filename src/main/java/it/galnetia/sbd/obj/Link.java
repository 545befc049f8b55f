/*
 * Holds a link from one named, numbered item to another named, numbered item or to a URL.
 * toXMLString writes a link element with optional from and to children and a url element. toString
 * prints the target name when there is one and the URL otherwise. compareTo orders links by source
 * name and then by target name.
 */
package it.galnetia.sbd.obj;

import java.io.Serializable;

public class Link extends OggettoSBD implements Serializable,Comparable<Link>
{
    static final private long serialVersionUID=1L;
    private String fromName;
    private String fromSeqNo;
    private String toName;
    private String toSeqNo;
    private String url;
    
    
    @Override
    public Link clone()
    {
	Link clone=new Link();
	this.clonaCampiElementari(this,clone);
	
	return clone;
    }
    
    @Override
    public String toString()
    {
	// Example: "A"#"1" linked to "B"#"2" gives "A#1-B#2"; with toName null and url "x" it gives
	// "A#1-x".
	return fromName+"#"+fromSeqNo+"-"+(toName!=null?toName+"#"+toSeqNo:url);
    }
    
    @Override
    public String toXMLString( boolean iv)
    {
	// The start tag is already closed here because link takes no attributes; the children go
	// straight into the buffer set on the next step.
	StringBuffer out=new StringBuffer("<link>");
	
	SET_BUFFER(out);
	
	if(TEST(iv,fromName))
	    {
		out.append("<from>");
		INSERISCI_ELEMENTO(iv,fromName,"name");
		INSERISCI_ELEMENTO(iv,fromSeqNo,"seqNo");
		out.append("</from>");
	    }
	
	// The to element depends only on toName passing TEST, so a toSeqNo without a usable toName is
	// not written.
	if(TEST(iv,toName))
	    {
		out.append("<to>");
		INSERISCI_ELEMENTO(iv,toName,"name");
		INSERISCI_ELEMENTO(iv,toSeqNo,"seqNo");
		out.append("</to>");
	    }

	// The url is written after the from and to elements, whether or not they were written.
	INSERISCI_ELEMENTO(iv,url,"url");
	
	out.append("</link>");
	
	return out.toString();
    }

	
	
	public String getFromName() {
		return fromName;
	}

	public String getFromSeqNo() {
		return fromSeqNo;
	}

	public String getToName() {
		return toName;
	}

	public String getToSeqNo() {
		return toSeqNo;
	}

	public String getUrl() {
		return url;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public void setFromSeqNo(String fromSeqNo) {
		this.fromSeqNo = fromSeqNo;
	}

	public void setToName(String toName) {
		this.toName = toName;
	}

	public void setToSeqNo(String toSeqNo) {
		this.toSeqNo = toSeqNo;
	}

	public void setUrl(String url) {
		this.url = url;
	}


	@Override
	public int compareTo(Link altro)
	{
		// The sequence numbers and url are never compared. When either toName is null, links with
		// equal fromName compare as 0. Example: "A" to "B" against "A" to "C" gives a negative
		// result.
		int confronto=this.fromName.compareTo(altro.fromName);
			if(confronto==0)
				if(this.toName!=null&&altro.toName!=null)
					confronto=this.toName.compareTo(altro.toName);
				else
					confronto=0;
			
		return confronto;
	}
	
    
}
