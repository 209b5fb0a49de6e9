/*
 * Checks the hit tests of trees, balloons and rockets against a Bird whose two bounding circles
 * are moved together to one test point at a time. MyConstants is loaded for a 480x800 screen
 * before each test. Each object gets update(0) after it is built or restarted and before its
 * shapes are read. The balloon and rocket cases also check isBoom, and for the balloon only the
 * bomb sets it.
 */
package com.peltanor.gameobjects;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltanor.helpers.MyConstants;

import org.junit.Before;
import org.junit.Test;

public class CollisionTest {

	private Bird bird;

	@Before
	public void setUp() {
		MyConstants.Load(480, 800);
		bird = new Bird(200, 100, 480, 800);
	}

	// Puts both of the bird's circles at one point, right of the object's left edge
	private void birdAt(float x, float y) {
		// Both circles share one centre, with radius 3 and 1, so the test point alone decides
		// whether there is a hit.
		bird.getBoundingCircle().set(x, y, 3);
		bird.getBoundingCircle2().set(x, y, 1);
	}

	@Test
	public void treeOfCirclesHitsOnlyWhereItsCirclesAre() {
		Trees tree = new Trees(150, 0, 0, 480);
		tree.Type = 0;
		tree.update(0);
		birdAt(tree.getCollisionCircle2().x, tree.getCollisionCircle2().y);
		assertTrue(tree.collides(bird));
		// This is the bottom-left corner just inside the tree's box, which Type 0's circles must
		// not reach.
		birdAt(tree.getX() + 1, tree.getY() + tree.getHeight() - 1);
		assertFalse(tree.collides(bird));
	}

	@Test
	public void treeOfTrianglesHitsOnItsEdgesOnly() {
		Trees tree = new Trees(150, 0, 0, 480);
		tree.Type = 1;
		tree.update(0);
		// the slope from the top down to the left corner
		birdAt(tree.getX() + tree.getWidth() * 0.35f, tree.getY() + tree.getHeight() * 0.26f);
		assertTrue(tree.collides(bird));
		// This is the top-left corner, inside the box but off the triangles, so a plain box test
		// would hit here and this one must not.
		birdAt(tree.getX() + 1, tree.getY() + 1);
		assertFalse(tree.collides(bird));
	}

	@Test
	public void balloonHitsOnBodyRopeAndBombAndOnlyTheBombBooms() {
		Balloon balloon = new Balloon(150, 0, 0, 480, 300, bird);
		balloon.update(0);
		birdAt(balloon.getBalloonCircle().x, balloon.getBalloonCircle().y);
		assertTrue(balloon.collides(bird));
		assertFalse(balloon.isBoom());

		// Each case restarts the balloon, so a hit in the case before cannot carry over into the
		// next.
		balloon.onRestart(150, 0, 0, 300, bird);
		balloon.update(0);
		// between the body and the bomb
		birdAt(balloon.getRopeRec().x + 1, balloon.getY() + balloon.getHeight() * 0.52f);
		assertTrue(balloon.collides(bird));
		assertFalse(balloon.isBoom());

		balloon.onRestart(150, 0, 0, 300, bird);
		balloon.update(0);
		birdAt(balloon.getBombCircle().x, balloon.getBombCircle().y);
		assertTrue(balloon.collides(bird));
		assertTrue(balloon.isBoom());

		balloon.onRestart(150, 0, 0, 300, bird);
		balloon.update(0);
		// 40 to the left of the balloon's box at its top edge, away from every shape.
		birdAt(balloon.getX() - 40, balloon.getY());
		assertFalse(balloon.collides(bird));
	}

	@Test
	public void rocketHitsThroughItsCircle() {
		Rocket rocket = new Rocket(150, 0, 0, 480, 800, bird);
		rocket.update(0);
		birdAt(rocket.getRocketCircle().x, rocket.getRocketCircle().y);
		assertTrue(rocket.collides(bird));
		assertTrue(rocket.isBoom());
		rocket.onRestart(150, 0, 0);
		rocket.update(0);
		// 20 to the right of the rocket's box.
		birdAt(rocket.getX() + rocket.getWidth() + 20, rocket.getY());
		assertFalse(rocket.collides(bird));
	}
}
