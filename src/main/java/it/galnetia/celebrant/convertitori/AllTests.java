/*
 * Groups the latitude, longitude and slope converter tests into one JUnit suite.
 */
package it.galnetia.celebrant.convertitori;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	ConvertitoreLatitudineTest.class,
	ConvertitoreLongitudineTest.class,
	ConvertitoreInclinazioneTest.class
})
public class AllTests {
}
