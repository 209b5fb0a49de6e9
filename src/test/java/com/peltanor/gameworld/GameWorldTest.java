/*
 * Checks that the best score in MySharedPreferences is replaced only by a higher one when a game
 * ends. A score equal to the stored 5 keeps 5, while 6 is stored and sets isHighScore.
 */
package com.peltanor.gameworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltanor.bird.JobsTest;
import com.peltanor.helpers.MyConstants;
import com.peltanor.helpers.MySharedPreferences;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameWorldTest {

	// The crash's screenshot frame, then the state it leads to
	private static void crash(GameWorld world) throws Exception {
		// nextState is private, so reflection sets SCREENSHOOT. The first update(0) runs that
		// frame and the second moves to the state the asserts then check.
		Field next = GameWorld.class.getDeclaredField("nextState");
		next.setAccessible(true);
		next.set(world, GameWorld.GameState.SCREENSHOOT);
		world.update(0);
		world.update(0);
	}

	@Test
	public void onlyAStrictlyHigherScoreIsANewBest() throws Exception {
		GameWorld world = JobsTest.play(JobsTest.menu(), false);
		MySharedPreferences.setInt(MyConstants.HIGH_SCORE, 5);
		world.addScore(5);
		crash(world);
		assertTrue(world.isGameOver());
		assertEquals(5, MySharedPreferences.getInt(MyConstants.HIGH_SCORE, 0));

		world.restart();
		world.addScore(6);
		crash(world);
		assertTrue(world.isHighScore());
		assertEquals(6, MySharedPreferences.getInt(MyConstants.HIGH_SCORE, 0));
	}
}
