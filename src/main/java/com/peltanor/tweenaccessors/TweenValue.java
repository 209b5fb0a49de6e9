package com.peltanor.tweenaccessors;

/**
 * One float for the tween engine to animate.
 */
public class TweenValue {

	private float value;

	public float getValue() {
		return value;
	}

	public void setValue(float newValue) {
		value = newValue;
	}
}
