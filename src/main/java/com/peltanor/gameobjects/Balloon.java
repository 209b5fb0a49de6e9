/*
 * A scrolling balloon obstacle with a bomb hanging below it. Its size comes from the screen
 * height, and it picks a random height when created, reset or restarted. After each move it
 * rebuilds its collision shapes, which collides tests against the bird's two circles, so update
 * must run before collides. A bomb hit is also exposed through isBoom.
 */
package com.peltanor.gameobjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.peltanor.helpers.MyConstants;

import java.util.Random;

public class Balloon extends Enemy {
	private boolean Boom = false;
	private boolean Collide = false;
	private int ScreenHeight;
	private Circle BalloonCircle, BalloonCircle2, BombCircle;
	private Rectangle RopeRec;
	private Random r;

	public Balloon(float x, float y, float scrollSpeed, int screenHeight,
			float treeHeight, Bird bird) {
		super(x, y, scrollSpeed);
		ScreenHeight = screenHeight;
		height = ScreenHeight * MyConstants.BALLOONRATIO_HEIGHT / 100;
		width = (int) (height * MyConstants.BALLOONRATIO_WIDTH_TO_HEIGHT);

		BalloonCircle = new Circle();
		BalloonCircle2 = new Circle();
		BombCircle = new Circle();
		RopeRec = new Rectangle();

		r = new Random();

		position.y = GetRandomHeight(treeHeight, bird);
	}

	@Override
	public void reset(float newX, float treeHeight, Bird bird) {
		super.reset(newX);
		position.y = GetRandomHeight(treeHeight, bird);
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		// Shapes are offsets from the balloon's corner: two overlapping circles cover the balloon,
		// a wider one at 0.82 of the height covers the bomb, and the rope is a thin rectangle
		// through the centre.
		BalloonCircle.set(position.x + width * 0.5f, position.y + height
				* 0.17f, width * 0.42f);
		BalloonCircle2.set(position.x + width * 0.5f, position.y + height
				* 0.27f, width * 0.42f);
		BombCircle.set(position.x + width * 0.5f,
				position.y + height * 0.82f, width * 0.52f);

		RopeRec.set(position.x + width / 2 - width * 0.03f, position.y, width
				* 0.06f, height);
	}

	/**
	 * The bound is treeHeight minus balloon height minus half a bird height; 500, 100 and 80 give
	 * 360, so y falls in 0 to 359, and nextInt throws if the bound is not positive.
	 */
	private float GetRandomHeight(float TreeHeight, Bird bird) {
		int Birdheight = ScreenHeight * MyConstants.BIRDRATIO_HEIGHT / 100;
		return r.nextInt((int) TreeHeight - height - (int) (Birdheight * 0.5));

	}

	public boolean collides(Bird bird) {
		// Only tested once the balloon's left edge is left of the bird's right edge; otherwise
		// both flags keep their last values until onRestart clears them.
		if (position.x < bird.getX() + bird.getWidth()) {

			Boom = Intersector.overlaps(bird.getBoundingCircle(), BombCircle)
					|| Intersector.overlaps(bird.getBoundingCircle2(),
							BombCircle);
			if (!Boom) {
				Collide = Intersector.overlaps(bird.getBoundingCircle(),
						BalloonCircle)
						|| Intersector.overlaps(bird.getBoundingCircle(),
								BalloonCircle2)
						|| Intersector.overlaps(bird.getBoundingCircle(),
								RopeRec)
						|| Intersector.overlaps(bird.getBoundingCircle2(),
								BalloonCircle)
						|| Intersector.overlaps(bird.getBoundingCircle2(),
								BalloonCircle2)
						|| Intersector.overlaps(bird.getBoundingCircle2(),
								RopeRec);

			}

		}
		return Boom || Collide ? true : false;
	}

	public void onRestart(float x, float y, float scrollSpeed,
			float treeHeight, Bird bird) {
		super.onRestart(x, y, scrollSpeed);

		r = new Random();

		position.y = GetRandomHeight(treeHeight, bird);

		Boom = false;
		Collide = false;
	}

	public boolean isBoom() {
		return Boom;
	}

	public Circle getBalloonCircle() {
		return BalloonCircle;
	}

	public Circle getBalloonCircle2() {
		return BalloonCircle2;
	}

	public Circle getBombCircle() {
		return BombCircle;
	}

	public Rectangle getRopeRec() {
		return RopeRec;
	}

}
