/*
 * Encodes a 4x3 RGBA8888 pixmap with createPNGBytes and decodes the bytes with Pixmap to check
 * that the width and pixels survive. It then checks that a cleared AtomicBoolean gives null
 * instead of bytes.
 */
package com.peltanor.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.SharedLibraryLoader;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class MyPixmapIOTest {

	@Test
	public void bytesDecodeToTheSamePixelsAndAreNullOnceTheFlagIsCleared() {
		new SharedLibraryLoader().load("gdx");
		Pixmap pixmap = new Pixmap(4, 3, Pixmap.Format.RGBA8888);
		pixmap.drawPixel(0, 0, 0xff0000ff);
		pixmap.drawPixel(3, 2, 0x00ff00ff);
		byte[] png = MyPixmapIO.createPNGBytes(pixmap, new AtomicBoolean(true));
		Pixmap decoded = new Pixmap(png, 0, png.length);
		assertEquals(4, decoded.getWidth());
		assertEquals(0xff0000ff, decoded.getPixel(0, 0));
		assertEquals(0x00ff00ff, decoded.getPixel(3, 2));
		// A pixel that was never drawn must decode as 0, which is fully transparent black.
		assertEquals(0, decoded.getPixel(1, 1));

		assertNull(MyPixmapIO.createPNGBytes(pixmap, new AtomicBoolean(false)));
	}
}
