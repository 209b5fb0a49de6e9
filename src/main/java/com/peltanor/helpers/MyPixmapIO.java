package com.peltanor.helpers;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Encodes the score screenshot as PNG bytes in memory.
 */
public class MyPixmapIO {

	/**
	 * The rows are written as they are: GameWorld has already flipped them. Returns null when the
	 * flag is cleared before the encoding ends, as restart() does.
	 */
	public static byte[] createPNGBytes(Pixmap pixmap, AtomicBoolean generate) {
		if (!generate.get()) {
			return null;
		}
		try {
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			PixmapIO.PNG writer = new PixmapIO.PNG((int) (pixmap.getWidth() * pixmap.getHeight() * 1.5f));
			try {
				writer.setFlipY(false);
				writer.write(output, pixmap);
			} finally {
				writer.dispose();
			}
			return generate.get() ? output.toByteArray() : null;
		} catch (Exception e) {
			return null;
		}
	}
}
