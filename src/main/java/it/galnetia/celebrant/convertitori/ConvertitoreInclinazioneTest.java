package it.galnetia.celebrant.convertitori;

import org.junit.Assert;
import org.junit.Test;

public class ConvertitoreInclinazioneTest {

	@Test
	public void testAnalizzaTesto() throws Exception {
		// A 100% slope rises as much as it runs: 45 degrees.
		Assert.assertEquals("45", new ConvertitoreInclinazione().analizzaTesto("100"));
	}
}
