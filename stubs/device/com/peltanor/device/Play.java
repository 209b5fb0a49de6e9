// Runs the app on the phone stand-in and plays the steps of the system property "play", separated
// by ';', printing one line after each: mvn -q test -Dtest=Play -Dplay="wait 3; tap 400 264"
package com.peltanor.device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() {
		Phone phone = new Phone();
		System.out.println("start: " + phone.status());
		for (String step : System.getProperty("play", "wait 3").split(";")) {
			if (step.trim().isEmpty()) continue;
			phone.step(step);
			System.out.println(step.trim() + ": " + phone.status());
			for (String log : phone.logs()) System.out.println(log);
		}
	}
}
