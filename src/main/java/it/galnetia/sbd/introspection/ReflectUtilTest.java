package it.galnetia.sbd.introspection;

import it.galnetia.sbd.obj.DirectoryInfo;
import it.galnetia.sbd.obj.Place;
import it.galnetia.sbd.obj.Sample;
import it.galnetia.sbd.obj.Service;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;

public class ReflectUtilTest 
	{
	/*
	 * Popolo un oggetto di primo livello (una sola proprietà "Name")
	 */
	@Test
	@DisplayName("ReflectUtil.setViaReflection() con cammino lunghezza 1")
	void testOnPlace() throws Exception
		{
		String valore="Nome località";
		Place p=new Place();
		
		// A one-segment path calls setName directly on the object. Capitalisation makes "Name" and
		// "name" equivalent.
		ReflectUtil.setViaReflection(p, "Name", valore);
		
		Assertions.assertEquals(valore,p.getName());
		}

	/*
	 * Popolo un oggetto di secondo livello (proprietà interna "Note")
	 */
	@Test
	@DisplayName("ReflectUtil.setViaReflection() con cammino lunghezza 2")
	void testOnSample() throws Exception
		{
		String valore="note";
		Sample s=new Sample();
		// The intermediate object must exist, because getDirectoryInfo() returns the receiver of
		// setNote.
		s.setDirectoryInfo(new DirectoryInfo());

		ReflectUtil.setViaReflection(s, "DirectoryInfo.Note", "note");
		
		Assertions.assertEquals(valore,s.getDirectoryInfo().getNote());
		}

	/*
	 * Un setter che esiste ma rifiuta il valore segnala il suo errore
	 */
	@Test
	void testSetterCheRifiutaIlValore()
		{
		IllegalArgumentException e=Assertions.assertThrows(IllegalArgumentException.class,
			() -> ReflectUtil.setViaReflection(new Service(), "Response", "test"));
		Assertions.assertNotNull(e.getCause(), e.getMessage());
		}

	
	
	}
