/*
 * Checks MyButton's press and release rule. isTouchUp is true only after an isTouchDown on the
 * same button and only when the release lands inside it. A missed release also drops the press. A
 * press made while the button is hidden does not count after it is shown.
 */
package com.peltanor.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MyButtonTest {

	@Test
	public void actsOnlyWhenReleasedOverTheButtonPressed() {
		MyButton button = new MyButton(10, 10, 50, 20, true);
		assertTrue(button.isTouchDown(20, 20));
		assertTrue(button.isTouchUp(30, 25));
		// a release without a press on it
		assertFalse(button.isTouchUp(30, 25));
		// pressed, then released away from it
		button.isTouchDown(20, 20);
		assertFalse(button.isTouchUp(100, 100));
		assertFalse(button.isTouchUp(20, 20));
	}

	@Test
	public void hiddenButtonIsNeverHit() {
		MyButton button = new MyButton(10, 10, 50, 20, false);
		assertFalse(button.isTouchDown(20, 20));
		button.setVisible(true);
		assertFalse(button.isTouchUp(20, 20));
	}
}
