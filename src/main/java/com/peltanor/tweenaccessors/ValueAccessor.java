package com.peltanor.tweenaccessors;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Reads and writes the single value of a TweenValue, whatever the tween type.
 */
public class ValueAccessor implements TweenAccessor<TweenValue> {

	@Override
	public int getValues(TweenValue target, int tweenType, float[] returnValues) {
		returnValues[0] = target.getValue();
		return 1;
	}

	@Override
	public void setValues(TweenValue target, int tweenType, float[] newValues) {
		target.setValue(newValues[0]);
	}
}
