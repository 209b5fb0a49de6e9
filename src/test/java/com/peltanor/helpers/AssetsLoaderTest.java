/*
 * Calls ChangeBirdColors COLORSCOUNT times and reads BirdColorIndex through reflection after each
 * call. The values must all differ, and this must hold for three rounds in a row, so every colour
 * comes once before any repeats.
 */
package com.peltanor.helpers;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.assets.AssetManager;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class AssetsLoaderTest {

	@Test
	public void eachColourComesOnceBeforeAnyRepeats() throws Exception {
		AssetsLoader.oAssetManager = new AssetManager();
		Field index = AssetsLoader.class.getDeclaredField("BirdColorIndex");
		index.setAccessible(true);
		for (int round = 0; round < 3; round++) {
			Set<Integer> colours = new HashSet<Integer>();
			for (int i = 0; i < MyConstants.COLORSCOUNT; i++) {
				AssetsLoader.ChangeBirdColors();
				colours.add((Integer) index.get(null));
			}
			assertEquals(MyConstants.COLORSCOUNT, colours.size());
		}
	}
}
