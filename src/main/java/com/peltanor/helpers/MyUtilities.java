package com.peltanor.helpers;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class MyUtilities {

	/**
	 * Scales the font so that the text is the given width.
	 */
	public void setFontSize(BitmapFont font, float width, String text) {
		font.getData().setScale(1f);
		float textWidth = new GlyphLayout(font, text).width;
		if (textWidth > 0) {
			font.getData().setScale(width / textWidth);
		}
	}
}
