/*
 * Checks MovementHandler.updateRUNNING on a world that JobsTest has put into play. It covers
 * recycling of trees and balloons that leave the screen, score counting per SCORE_DISTANCE of
 * delta, and the rocket timer that runs only while the bird stays above the top. The bird is
 * restarted at (200, 100) before each test so its start is known.
 */
package com.peltanor.gameobjects;

import static org.junit.Assert.assertEquals;

import com.peltanor.bird.JobsTest;
import com.peltanor.gameworld.GameWorld;
import com.peltanor.helpers.MyConstants;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MovementHandlerTest {

	private GameWorld world;
	private MovementHandler handler;
	private Bird bird;

	@Before
	public void setUp() {
		world = JobsTest.play(JobsTest.menu(), false);
		handler = world.getMoveHandler();
		bird = world.getBird();
		bird.onRestart(200, 100);
	}

	@Test
	public void treesAndBalloonsLeavingTheScreenGoRightOfTheLastOne() {
		List<Trees> trees = handler.getTreesList();
		List<Balloon> balloons = handler.getBalloonList();
		// Each object ends one pixel past its own width left of zero, fully off screen. The
		// asserts expect the tree after the last tree's tail plus TREES_GAP, and balloon 1 after
		// balloon 0's tail plus BALLOON_GAP.
		trees.get(0).position.x = -trees.get(0).getWidth() - 1;
		balloons.get(1).position.x = -balloons.get(1).getWidth() - 1;
		handler.updateRUNNING(0, bird);
		assertEquals(trees.get(trees.size() - 1).getTailX() + MyConstants.TREES_GAP, trees.get(0).getX(), 0.01f);
		assertEquals(balloons.get(0).getTailX() + MyConstants.BALLOON_GAP, balloons.get(1).getX(), 0.01f);
	}

	@Test
	public void scoreCountsOncePerScoreDistance() {
		// Each update adds 0.6 of a score distance. Running totals 0.6, 1.2, 1.8 and 2.4 give
		// scores 0, 1, 1 and 2, one point per whole distance crossed.
		float delta = MyConstants.SCORE_DISTANCE * 0.6f;
		int[] scores = { 0, 1, 1, 2 };
		for (int score : scores) {
			handler.updateRUNNING(delta, bird);
			assertEquals(score, world.getScore());
		}
	}

	@Test
	public void rocketLaunchesAfterRocketLaunchTimeWithoutABreakAtTheTop() {
		float step = MyConstants.ROCKETLAUNCH_TIME / 4;
		bird.onRestart(200, -10);
		for (int i = 0; i < 3; i++) handler.updateRUNNING(step, bird);
		// one frame below the top starts the count again
		bird.onRestart(200, 100);
		handler.updateRUNNING(step, bird);
		bird.onRestart(200, -10);
		for (int i = 0; i < 3; i++) handler.updateRUNNING(step, bird);
		// After three quarter steps at y -10 the rocket still sits at x 800. The fourth step
		// completes ROCKETLAUNCH_TIME, and the rocket then moves by BACKGROUND_SPEED * step.
		assertEquals(800, handler.getRocket().getX(), 0);
		handler.updateRUNNING(step, bird);
		assertEquals(800 + MyConstants.BACKGROUND_SPEED * step, handler.getRocket().getX(), 0.01f);
	}
}
