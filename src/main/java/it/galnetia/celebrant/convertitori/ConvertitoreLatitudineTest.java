/*
 * Checks that the latitude converter returns signed decimal degrees as text: south makes the value
 * negative, north or no direction keeps it positive, and degree-minute-second input becomes a
 * decimal.
 */
package it.galnetia.celebrant.convertitori;

import org.junit.Assert;
import org.junit.Test;

public class ConvertitoreLatitudineTest {

	@Test
	public void testAnalizzaTesto() {
		ConvertitoreLatitudine tester = new ConvertitoreLatitudine();
		try {
			Assert.assertEquals("Numero puro senza segno", "10.24", tester.analizzaTesto("10.24"));
			Assert.assertEquals("Numero puro con segno", "-10.24", tester.analizzaTesto("-10.24"));
			
			Assert.assertEquals("Conversione a sud", "-10.24", tester.analizzaTesto("10.24 S"));
			Assert.assertEquals("Conversione a nord", "10.24", tester.analizzaTesto("10.24 N"));
			Assert.assertEquals("Conversione senza direzione", "10.24", tester.analizzaTesto("10.24"));
			
			// 30' 36" is 30.6 minutes, or 0.51 degrees, giving 10.51.
			Assert.assertEquals("Conversione °'\" nord", "10.51", tester.analizzaTesto("10° 30' 36\" Nord"));
			Assert.assertEquals("Conversione °'\" sud", "-10.51", tester.analizzaTesto("10° 30' 36\" Sud"));
			Assert.assertEquals("Conversione °'<virgolette tipografiche> nord ", "10.51", tester.analizzaTesto("10° 30' 36‟ Nord"));
		} catch (Exception e) {
			// A parse failure ends up as a failed test instead of a checked exception the test
			// method would have to declare.
			throw new AssertionError(e);
		}
	}

}
