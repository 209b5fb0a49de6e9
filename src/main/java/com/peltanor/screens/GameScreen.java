/*
 * Builds a world and renderer sized to the current screen and sends touches to both through an
 * InputHandler. Each frame first advances the world by the frame step, then draws it at the total
 * run time.
 */
package com.peltanor.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.peltanor.bird.BirdGame;
import com.peltanor.gameworld.GameRenderer;
import com.peltanor.gameworld.GameWorld;
import com.peltanor.helpers.InputHandler;

/**
 * One round of play: the world, its renderer and the touch handler, at the screen's size.
 */
public class GameScreen extends ScreenAdapter {

	private GameWorld world;
	private GameRenderer renderer;
	private float runTime = 0;

	public GameScreen(BirdGame game) {
		int gameHeight = Gdx.graphics.getHeight();
		int gameWidth = Gdx.graphics.getWidth();
		world = new GameWorld(game, gameHeight, gameWidth);
		renderer = new GameRenderer(world, gameHeight, gameWidth);
		Gdx.input.setInputProcessor(new InputHandler(world, renderer, game.getOSHandler()));
	}

	@Override
	public void render(float delta) {
		// The world gets the step, the renderer the sum of all steps.
		runTime += delta;
		world.update(delta);
		renderer.render(runTime);
	}

	@Override
	public void pause() {
		world.pause();
	}
}
