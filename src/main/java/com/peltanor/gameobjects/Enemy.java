/*
 * Base for scrolling obstacles: each update moves the position by velocity times delta and marks
 * the object not visible once its right edge is left of x = 0, and reset brings it back at a new x
 * for reuse. Width and height stay 0 unless a subclass sets them.
 */
package com.peltanor.gameobjects;

import com.badlogic.gdx.math.Vector2;

public class Enemy {
	protected int width, height;
	protected Vector2 position, velocity;

	protected boolean IsNotVisible;

	public Enemy(float x, float y, float scrollSpeed) {
		position = new Vector2(x, y);
		velocity = new Vector2(scrollSpeed, 0);
		position.y = y;
		IsNotVisible = false;
	}

	public void update(float delta) {
		position.add(velocity.cpy().scl(delta));

		if (position.x + width < 0) {
			IsNotVisible = true;
		}
	}

	public void reset(float newX) {
		position.x = newX;
		IsNotVisible = false;
	}

	/**
	 * Ignores the limit and bird; Balloon overrides this to pick a new height.
	 */
	public void reset(float newX, float HeightLimit, Bird bird) {
		reset(newX);
	}

	public void onRestart(float x, float y, float scrollSpeed) {
		position = new Vector2(x, y);
		velocity = new Vector2(scrollSpeed, 0);
		position.y = y;
		IsNotVisible = false;
	}

	public void Stop() {
		velocity.x = 0;
	}

	public boolean IsNotVisible() {
		return IsNotVisible;
	}

	public float getTailX() {
		return position.x + width;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setScrollSpeed(float scrollSpeed) {
		velocity.x = scrollSpeed;
	}
}
