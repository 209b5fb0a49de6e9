/*
 * Counts the time shown and draws the logo on white, half the screen tall at its own aspect ratio.
 * Once SPLASH_TIME seconds pass, it switches to a new MenuScreen and frees the logo.
 */
package com.peltanor.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanor.bird.BirdGame;
import com.peltanor.helpers.AssetsLoader;
import com.peltanor.helpers.MyConstants;

/**
 * Shows the unflipped logo in the middle of the screen, with the batch's default y-up camera, then
 * opens the menu.
 */
public class SplashScreen extends ScreenAdapter {

	private BirdGame game;
	private SpriteBatch batcher = new SpriteBatch();
	private float runTime = 0;

	public SplashScreen(BirdGame game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		runTime += delta;
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		float height = Gdx.graphics.getHeight() * 0.5f;
		// At a 480 high screen the logo is 240 tall; a region twice as wide as tall is drawn 480
		// wide.
		float width = height * AssetsLoader.logo.getRegionWidth() / AssetsLoader.logo.getRegionHeight();
		batcher.begin();
		batcher.draw(AssetsLoader.logo, (Gdx.graphics.getWidth() - width) / 2,
				(Gdx.graphics.getHeight() - height) / 2, width, height);
		batcher.end();

		if (runTime > MyConstants.SPLASH_TIME) {
			game.setScreen(new MenuScreen(game));
			// The logo is freed only after this frame's batch has ended, so the draw above was its
			// last use.
			AssetsLoader.disposeLogo();
		}
	}

	@Override
	public void hide() {
		batcher.dispose();
	}
}
