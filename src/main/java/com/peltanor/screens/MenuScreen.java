/*
 * Draws the main menu through a y-down camera and turns taps into actions: starting a game,
 * toggling the row of like items, showing the sound button, switching mute, and passing like items
 * to the host. Buttons mark a press in touchDown and act in touchUp. The mute flag lives only in
 * the saved preferences, so the sound buttons and the music both read it back each time.
 */
package com.peltanor.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanor.bird.BirdGame;
import com.peltanor.helpers.AssetsLoader;
import com.peltanor.helpers.MyConstants;
import com.peltanor.helpers.MySharedPreferences;
import com.peltanor.ui.MyButton;

/**
 * The main menu: Play, Like (a row of six like items) and Settings (the sound button). The menu
 * music loops while it shows, unless muted.
 */
public class MenuScreen extends InputAdapter implements Screen {

	private BirdGame game;
	private int gameHeight, gameWidth;
	private SpriteBatch batcher;

	private MyButton playButton, likeButton, settingsButton, soundOnButton, soundMuteButton;
	private MyButton[] likeItems;
	private long[] likeItemIndexes = { MyConstants.RATE_US, MyConstants.FACEBOOK_LIKE,
			MyConstants.TWITTER_FOLLOW, MyConstants.GOOGLE_PLUS, MyConstants.INSTAGRAM, MyConstants.SHARE };

	public MenuScreen(BirdGame game) {
		this.game = game;
		gameHeight = Gdx.graphics.getHeight();
		gameWidth = Gdx.graphics.getWidth();

		OrthographicCamera cam = new OrthographicCamera();
		// Flipping y puts 0 at the top edge, as touch coordinates do, so MyButton compares raw
		// touch points with button rectangles.
		cam.setToOrtho(true, gameWidth, gameHeight);
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);

		float margin = MyConstants.MENU_MARGIN;
		// Int math truncates before the float: at 480 high this is 96, giving a button (int)(96 *
		// 2) = 192 wide, centred on x 400 with its top at y 240.
		float height = gameHeight * MyConstants.PLAYBUTTONRATIO_HEIGHT / 100;
		float width = (int) (height * MyConstants.PLAYBUTTONRATIO_WIDTH_TO_HEIGHT);
		playButton = new MyButton(gameWidth * 0.5f - width / 2, gameHeight * 0.5f, width, height,
				AssetsLoader.playButton_Unpressed, AssetsLoader.playButton_Pressed, true);

		// Like in the bottom left corner, settings in the bottom right, sound just above settings
		float size = gameHeight * MyConstants.MENUBUTTONRATIO_HEIGHT / 100;
		// At 800x480 the margin is 24 and size 72, so bottom is 384 and settings starts at x 704;
		// the sound buttons sit one size and margin higher, at y 288.
		float bottom = gameHeight - margin - size;
		likeButton = new MyButton(margin, bottom, size, size, AssetsLoader.LikeItems,
				AssetsLoader.LikeItems_pressed, true);
		settingsButton = new MyButton(gameWidth - margin - size, bottom, size, size,
				AssetsLoader.Settings, AssetsLoader.Settings_pressed, true);
		// Both sound buttons share one spot and start hidden; showSoundButton keeps at most one
		// visible, and each uses the other's picture as its pressed art.
		soundOnButton = new MyButton(settingsButton.x, bottom - margin - size, size, size,
				AssetsLoader.Sound_on, AssetsLoader.Sound_mute, false);
		soundMuteButton = new MyButton(settingsButton.x, bottom - margin - size, size, size,
				AssetsLoader.Sound_mute, AssetsLoader.Sound_on, false);

		// The like items stand in a row right of the like button
		TextureRegion[] up = { AssetsLoader.RateUs, AssetsLoader.Facebook, AssetsLoader.twitter,
				AssetsLoader.googlePlus, AssetsLoader.Instagram, AssetsLoader.Share };
		TextureRegion[] down = { AssetsLoader.RateUs_pressed, AssetsLoader.Facebook_pressed,
				AssetsLoader.twitter_pressed, AssetsLoader.googlePlus_pressed,
				AssetsLoader.Instagram_pressed, AssetsLoader.Share_pressed };
		// Also truncated: 480 * 12 / 100 = 57. Item i starts at 24 + 72 + 24 + i * (57 + 12), so
		// the first is at x 120 and the sixth at 465, each centred vertically on the like button.
		float itemSize = gameHeight * MyConstants.LIKEITEMRATIO_HEIGHT / 100;
		likeItems = new MyButton[up.length];
		for (int i = 0; i < up.length; i++) {
			likeItems[i] = new MyButton(likeButton.x + size + margin + i * (itemSize + margin / 2),
					bottom + (size - itemSize) / 2, itemSize, itemSize, up[i], down[i], false);
		}
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(this);
		playMusic();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batcher.begin();
		// The background is drawn opaque with blending off; blending goes back on for the logo and
		// buttons.
		batcher.disableBlending();
		batcher.draw(AssetsLoader.bg, 0, 0, gameWidth, gameHeight);
		batcher.enableBlending();

		float height = gameHeight * MyConstants.MENULOGORATIO_HEIGHT / 100;
		float width = (int) (height * MyConstants.MENULOGORATIO_WIDTH_TO_HEIGHT);
		batcher.draw(AssetsLoader.menulogo, gameWidth * 0.5f - width / 2, MyConstants.MENU_MARGIN, width, height);

		playButton.draw(batcher);
		likeButton.draw(batcher);
		settingsButton.draw(batcher);
		soundOnButton.draw(batcher);
		soundMuteButton.draw(batcher);
		for (MyButton item : likeItems) {
			item.draw(batcher);
		}
		batcher.end();
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		playButton.isTouchDown(screenX, screenY);
		likeButton.isTouchDown(screenX, screenY);
		settingsButton.isTouchDown(screenX, screenY);
		soundOnButton.isTouchDown(screenX, screenY);
		soundMuteButton.isTouchDown(screenX, screenY);
		for (MyButton item : likeItems) {
			item.isTouchDown(screenX, screenY);
		}
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (playButton.isTouchUp(screenX, screenY)) {
			// Returns at once, since setScreen hides this menu and hide() disposes its batch.
			game.setScreen(new GameScreen(game));
			return true;
		}
		if (likeButton.isTouchUp(screenX, screenY)) {
			for (MyButton item : likeItems) {
				item.setVisible(!item.isVisible());
			}
		}
		if (settingsButton.isTouchUp(screenX, screenY)) {
			// Settings toggles: if either sound button shows, both hide; if neither shows, the one
			// matching the mute flag appears.
			boolean show = !(soundOnButton.isVisible() || soundMuteButton.isVisible());
			showSoundButton(show);
		}
		if (soundOnButton.isTouchUp(screenX, screenY) || soundMuteButton.isTouchUp(screenX, screenY)) {
			// The flag is flipped and flushed first, so showSoundButton and playMusic both read
			// the new value.
			MySharedPreferences.setBoolean(MyConstants.IS_MUTE, !isMute());
			showSoundButton(true);
			playMusic();
		}
		// likeItemIndexes runs parallel to likeItems, so the up, down and index arrays must keep
		// the same order. Hidden items never report a release, so only an open row reaches the
		// host.
		for (int i = 0; i < likeItems.length; i++) {
			if (likeItems[i].isTouchUp(screenX, screenY)) {
				game.getOSHandler().LikeItemClicked(likeItemIndexes[i]);
			}
		}
		return true;
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			// Back on the menu leaves the app, while Back in a game returns here.
			Gdx.app.exit();
		}
		return true;
	}

	private boolean isMute() {
		return MySharedPreferences.getBoolean(MyConstants.IS_MUTE, false);
	}

	// The button shown is the one for the current sound setting
	private void showSoundButton(boolean show) {
		soundOnButton.setVisible(show && !isMute());
		soundMuteButton.setVisible(show && isMute());
	}

	private void playMusic() {
		// Muting stops the music outright; unmuting starts it again, looping.
		if (isMute()) {
			AssetsLoader.musicMainMenu.stop();
		} else {
			AssetsLoader.musicMainMenu.setLooping(true);
			AssetsLoader.musicMainMenu.play();
		}
	}

	// Game.setScreen hides a screen but never disposes it, and each visit makes a new menu
	@Override
	public void hide() {
		AssetsLoader.musicMainMenu.stop();
		dispose();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batcher.dispose();
	}
}
