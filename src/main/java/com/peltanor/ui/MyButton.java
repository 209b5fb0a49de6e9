package com.peltanor.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * A button over the y-down screen. It acts on release, and only when released over the button that
 * was pressed; a hidden button is never hit.
 */
public class MyButton extends Rectangle {

	private TextureRegion buttonUp, buttonDown;
	private boolean isPressed = false;
	private boolean visible;

	public MyButton(float x, float y, float width, float height,
			TextureRegion buttonUp, TextureRegion buttonDown, boolean visible) {
		super(x, y, width, height);
		this.buttonUp = buttonUp;
		this.buttonDown = buttonDown;
		this.visible = visible;
	}

	// A hit area without art, over a picture that shows the button
	public MyButton(float x, float y, float width, float height, boolean visible) {
		this(x, y, width, height, null, null, visible);
	}

	public boolean isTouchDown(float screenX, float screenY) {
		isPressed = visible && contains(screenX, screenY);
		return isPressed;
	}

	public boolean isTouchUp(float screenX, float screenY) {
		boolean released = isPressed && visible && contains(screenX, screenY);
		isPressed = false;
		return released;
	}

	public void draw(SpriteBatch batcher) {
		if (visible && buttonUp != null) {
			batcher.draw(isPressed ? buttonDown : buttonUp, x, y, width, height);
		}
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}
}
