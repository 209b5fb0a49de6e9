/*
 * Routes touches and the Back key to the game world, choosing the action from the world's current
 * state: help pages, ready, running, or game over and high score. A press only marks a button
 * through isTouchDown, and the button acts in touchUp when the release lands on that same button,
 * so both callbacks must test the same buttons in the same states. For Share, the host first shows
 * a progress dialog, then the world's screenshot bytes go to the host.
 */
package com.peltanor.helpers;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.peltanor.gameworld.GameRenderer;
import com.peltanor.gameworld.GameWorld;

/**
 * Touches and keys of the game screen.
 */
public class InputHandler extends InputAdapter {

	private GameWorld myWorld;
	private GameRenderer renderer;
	private IActivityRequestHandler OSHandler;

	public InputHandler(GameWorld world, GameRenderer renderer, IActivityRequestHandler OSHandler) {
		this.myWorld = world;
		this.renderer = renderer;
		this.OSHandler = OSHandler;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Help is checked before isReady because both are true while the help pages show, so a tap
		// there never fires the bird.
		if (myWorld.isShowingHelp()) {
			myWorld.getHelpForwardButton().isTouchDown(screenX, screenY);
			myWorld.getHelpBackButton().isTouchDown(screenX, screenY);
		} else if (myWorld.isReady()) {
			// the bazooka fires the bird
			myWorld.throwBird();
			if (!MySharedPreferences.getBoolean(MyConstants.IS_MUTE, false)) {
				AssetsLoader.soundBoom.play();
			}
		} else if (myWorld.isRunning()) {
			// Holding a finger keeps the bird moving up; touchUp clears the flag so the bird
			// falls.
			myWorld.getBird().SetMovingUp(true);
		} else if (myWorld.isGameOver() || myWorld.isHighScore()) {
			myWorld.getReplayButton().isTouchDown(screenX, screenY);
			myWorld.getMenuButton().isTouchDown(screenX, screenY);
			myWorld.getShareButton().isTouchDown(screenX, screenY);
		}
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (myWorld.isShowingHelp()) {
			if (myWorld.getHelpForwardButton().isTouchUp(screenX, screenY)) {
				myWorld.ChangeHelpDialogState(true);
			} else if (myWorld.getHelpBackButton().isTouchUp(screenX, screenY)) {
				myWorld.ChangeHelpDialogState(false);
			}
		} else if (myWorld.isRunning()) {
			myWorld.getBird().SetMovingUp(false);
		} else if (myWorld.isGameOver() || myWorld.isHighScore()) {
			if (myWorld.getReplayButton().isTouchUp(screenX, screenY)) {
				// The bird images are reloaded after restart, so the new round is drawn with the
				// renderer's fresh bird art.
				myWorld.restart();
				renderer.ReloadBirdImages();
			} else if (myWorld.getMenuButton().isTouchUp(screenX, screenY)) {
				myWorld.gotoMainMenu();
			} else if (myWorld.getShareButton().isTouchUp(screenX, screenY)) {
				// The dialog goes up before the wait, so it is on screen while the world finishes
				// the screenshot.
				OSHandler.showProgressDialog();
				myWorld.waitCreatingScreenShot();
				OSHandler.ShareScore(myWorld.getScreenShootBytes());
			}
		}
		return true;
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			// Back leaves the game for the main menu in every state, even mid-flight.
			myWorld.gotoMainMenu();
		}
		return true;
	}
}
