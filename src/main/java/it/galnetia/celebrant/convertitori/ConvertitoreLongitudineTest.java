/*
 * Checks the longitude converter. Degrees, minutes and seconds with "Ovest" must give a negative
 * result, a decimal with "E" must keep its sign, and both unreadable text and a latitude direction
 * must throw.
 */
package it.galnetia.celebrant.convertitori;

import org.junit.Assert;
import org.junit.Test;

public class ConvertitoreLongitudineTest {

	@Test
	public void testAnalizzaTesto() throws Exception {
		ConvertitoreLongitudine tester = new ConvertitoreLongitudine();
		// 10 + 30/60 + 36/3600 = 10 + 0.5 + 0.01 = 10.51, and "Ovest" is expected to make the
		// result negative.
		Assert.assertEquals("Conversione °'\" ovest", "-10.51", tester.analizzaTesto("10° 30' 36\" Ovest"));
		Assert.assertEquals("Conversione est", "10.24", tester.analizzaTesto("10.24 E"));
	}

	@Test(expected = Exception.class)
	public void testTestoIncomprensibile() throws Exception {
		new ConvertitoreLongitudine().analizzaTesto("dieci gradi");
	}

	@Test(expected = Exception.class)
	public void testDirezioneIncomprensibile() throws Exception {
		// "Nord" is expected to be an unknown direction for a longitude, so analizzaTesto throws
		// even though the number parses.
		new ConvertitoreLongitudine().analizzaTesto("10.24 Nord");
	}
}
