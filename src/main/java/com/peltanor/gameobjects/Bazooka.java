/*
 * A projectile moving horizontally at a constant scroll speed that marks itself not visible once
 * its right edge passes x = 0; its height is a percentage of screen height and its width follows a
 * fixed ratio.
 */
package com.peltanor.gameobjects;

import com.badlogic.gdx.math.Vector2;
import com.peltanor.helpers.MyConstants;

public class Bazooka {
	private int width, height;
	private Vector2 position, velocity;
	boolean IsNotVisible;

	public Bazooka(int x, int y, int ScreenHeight, float scrollSpeed) {

		position = new Vector2(x, y);
		velocity = new Vector2(scrollSpeed, 0);
		position.y = y;
		IsNotVisible = false;
		// Integer arithmetic truncates: a ratio of 7 on an 800-pixel screen gives 5600 / 100 = 56.
		height = (MyConstants.BAZOOKARATIO_HEIGHT * ScreenHeight) / 100;
		width = (int) (height * MyConstants.BAZOOKARATIO_WIDTH_TO_HEIGHT);

	}

	public void update(float delta) {
		position.add(velocity.cpy().scl(delta));

		if (position.x + width < 0) {
			IsNotVisible = true;
		}
	}

	public void onRestart(float x, float y, float scrollSpeed) {
		position = new Vector2(x, y);
		velocity = new Vector2(scrollSpeed, 0);
		position.y = y;
		IsNotVisible = false;
	}

	public boolean IsNotVisible() {
		return IsNotVisible;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

}
