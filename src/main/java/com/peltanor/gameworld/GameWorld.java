/*
 * Runs the bird game's play loop as a state machine. Callers write nextState, and each update()
 * adopts it and calls the handler for that state: READY only ticks the help tweens, THROWING_BIRD
 * moves the bird until it reaches a set height, RUNNING moves it and checks for collisions, and
 * SCREENSHOOT chooses between GAMEOVER and HIGHSCORE. When the FIRST_RUN preference is unset or
 * true, the constructor also builds a paged help dialog. Its scale, position and page index are
 * animated by Universal Tween Engine timelines and exposed through getters. A screenshot is read
 * on the calling thread, then flipped and encoded to PNG on a worker thread, and an AtomicBoolean
 * lets waitCreatingScreenShot block until that work ends or about five seconds pass.
 */
package com.peltanor.gameworld;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.ScreenUtils;
import com.peltanor.bird.BirdGame;
import com.peltanor.gameobjects.Bird;
import com.peltanor.gameobjects.MovementHandler;
import com.peltanor.helpers.AssetsLoader;
import com.peltanor.helpers.IActivityRequestHandler;
import com.peltanor.helpers.MyConstants;
import com.peltanor.helpers.MyPixmapIO;
import com.peltanor.helpers.MySharedPreferences;
import com.peltanor.screens.MenuScreen;
import com.peltanor.tweenaccessors.TweenValue;
import com.peltanor.tweenaccessors.ValueAccessor;
import com.peltanor.ui.MyButton;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drives the play states and the first-run help dialog. State changes requested through nextState
 * only take effect at the start of the next update().
 */
public class GameWorld {

	/**
	 * Only READY, THROWING_BIRD, RUNNING and SCREENSHOOT have update handlers. GAMEOVER and
	 * HIGHSCORE fall to the default branch and stay current until restart() or another setter
	 * changes nextState.
	 */
	public enum GameState {
		READY, THROWING_BIRD, RUNNING, SCREENSHOOT, GAMEOVER, HIGHSCORE
	}

	public static final String Text1 = "PBKDF2WithHmacSHA1";
	public static final String Text2 = "YOUR_SECRET_KEY";

	private BirdGame game;
	private IActivityRequestHandler OSHandler;
	private TweenManager manager;

	/**
	 * Raised through addScore and reset to zero by restart(). It is compared with the stored high
	 * score when SCREENSHOOT is handled.
	 */
	private int score = 0;
	private int ScreenHeight, ScreenWidth;
	private float scrollSpeed = MyConstants.BACKGROUND_SPEED;

	private boolean ShowingHelp = false;
	private TweenValue TweenScale = new TweenValue();
	private TweenValue TweenPos = new TweenValue();
	private TweenValue TweenIndex = new TweenValue();
	private MyButton helpForwardButton;
	private MyButton helpBackButton;
	/**
	 * Starts at -1, before the dialog is shown, and getDialogState moves it by one per step. Pages
	 * are 0 to 2, and 3 follows the HIDE transition.
	 */
	private int HelpDialogIndex = -1;
	private MyButton shareButton;
	private MyButton replayButton, menuButton;
	private byte[] PngBytes;
	/**
	 * True while a screenshot job runs. The worker thread clears it when it finishes or throws,
	 * and waitCreatingScreenShot polls it.
	 */
	private AtomicBoolean creatingScreenShot = new AtomicBoolean(false);
	/**
	 * Passed to MyPixmapIO.createPNGBytes together with the pixmap; restart() sets it false.
	 */
	private AtomicBoolean generateScreenShot = new AtomicBoolean(false);

	public enum HelpDialogState {
		SHOW, FORWARD, BACKWARD, HIDE
	}

	private Bird bird;
	private MovementHandler MoveHandler;
	private GameState currentState;
	/**
	 * Written by the public setters and by the state handlers; the is...() queries read
	 * currentState, so they report the state adopted by the last update().
	 */
	private GameState nextState;

	public GameWorld(BirdGame game, int gameHeight, int gameWidth) {

		this.game = game;
		this.ScreenHeight = gameHeight;
		this.ScreenWidth = gameWidth;

		this.OSHandler = game.getOSHandler();

		bird = new Bird(MyConstants.BIRDSTARTING_X, MyConstants.BIRDSTARTING_Y,
				gameHeight, gameWidth);
		MoveHandler = new MovementHandler(this, gameHeight, gameWidth, bird);

		currentState = GameState.READY;
		nextState = GameState.READY;

		// Height is a percentage of screen height; for example, 800 px with a ratio of 10 gives
		// 80. The width is that height times the width-to-height ratio, truncated by the int cast.
		float buttonHeight = (ScreenHeight * MyConstants.GAMEOVERBUTTONRATIO_HEIGHT) / 100;
		float buttonWidth = (int) (buttonHeight * MyConstants.GAMEOVERBUTTONRATIO_WIDTH_TO_HEIGHT);

		// The share button is centred horizontally, replay sits to its right and menu to its left,
		// each half a gap away. It must be built first because the other two read its x and width.
		shareButton = new MyButton(ScreenWidth * 0.5f - buttonWidth / 2,
				MyConstants.GAMEOVERBUTTONSTARTING_Y, buttonWidth, buttonHeight,
				AssetsLoader.shareScoreButton_Unpressed,
				AssetsLoader.shareScoreButton_Pressed, true);

		replayButton = new MyButton(shareButton.x + shareButton.width
				+ (MyConstants.GAMEOVERBUTTONS_GAP / 2),
				MyConstants.GAMEOVERBUTTONSTARTING_Y, buttonWidth, buttonHeight,
				AssetsLoader.replayButton_Unpressed,
				AssetsLoader.replayButton_Pressed, true);

		menuButton = new MyButton(shareButton.x
				- (MyConstants.GAMEOVERBUTTONS_GAP / 2) - buttonWidth,
				MyConstants.GAMEOVERBUTTONSTARTING_Y, buttonWidth, buttonHeight,
				AssetsLoader.menuButton_Unpressed,
				AssetsLoader.menuButton_Pressed, true);

		// if its the first run while executing the game then start showing
		// the help dialog
		if (MySharedPreferences.getBoolean(MyConstants.FIRST_RUN, true)) {
			// The flag is stored as false before the dialog starts, so a later construction reads
			// false and skips the help.
			MySharedPreferences.setBoolean(MyConstants.FIRST_RUN, false);
			StartTween();
		}
	}

	public void update(float delta) {

		// This runs only on frames after the first one in GAMEOVER or HIGHSCORE, because it is
		// checked before currentState is overwritten. Each such frame calls update() on
		// AssetsLoader's asset manager.
		if ((nextState == GameState.GAMEOVER || nextState == GameState.HIGHSCORE)
				&& currentState == nextState) {
			AssetsLoader.oAssetManager.update();
		}

		currentState = nextState;

		switch (currentState) {
		case READY:
			updateREADY(delta);
			break;

		case THROWING_BIRD:
			updateTHROWING_BIRD(delta);
			break;

		case RUNNING:
			updateRUNNING(delta);
			break;

		case SCREENSHOOT:
			updateSCREENSHOOT(delta);
			break;
		default:
			break;

		}
	}

	/**
	 * manager stays null unless the constructor started the help dialog, so without help this
	 * state does nothing per frame.
	 */
	private void updateREADY(float delta) {
		if (manager != null) {
			manager.update(delta);
		}
	}

	public void pause() {
		bird.PlayFlapping(false);
	}

	/**
	 * Bird and movement handler advance against the background scroll. Once the bird's y is at or
	 * below THROWING_BIRDENDING_Y, the next update switches to RUNNING.
	 */
	private void updateTHROWING_BIRD(float delta) {

		bird.updateTHROWING_BIRD(delta, -scrollSpeed);

		MoveHandler.updateTHROWING_BIRD(delta, bird, scrollSpeed);

		if (bird.getY() <= MyConstants.THROWING_BIRDENDING_Y) {
			nextState = GameState.RUNNING;
		}
	}

	private void updateRUNNING(float delta) {

		bird.updateRUNNING(delta, -scrollSpeed);

		MoveHandler.updateRUNNING(delta, bird);

		// On collision the movement handler stops, the bird is marked dead and the dead sound
		// plays, and the next update handles SCREENSHOOT.
		if (MoveHandler.collides(bird)) {

			MoveHandler.Stop();
			bird.setDead(true);
			playDeadSound();
			nextState = GameState.SCREENSHOOT;

			// change birds colors
			AssetsLoader.ChangeBirdColors();
		}
	}

	/**
	 * Runs for a single update because it always sets nextState away from SCREENSHOOT. With a
	 * saved best of 12, a score of 15 stores 15 and goes to HIGHSCORE, while a score of 12 stays
	 * at GAMEOVER.
	 */
	private void updateSCREENSHOOT(float delta) {

		// reveal ads only once
		OSHandler.showAds(true);

		nextState = GameState.GAMEOVER;

		if (score > MySharedPreferences.getInt(MyConstants.HIGH_SCORE, 0)) {

			MySharedPreferences.setInt(MyConstants.HIGH_SCORE, score);
			nextState = GameState.HIGHSCORE;
		}
	}

	/**
	 * Reads the frame buffer synchronously on the calling thread, where libGDX GL calls run, and
	 * hands the row flip and the encoding to a new thread.
	 */
	public void saveScreenshot() {

		try {

			final int x = MyConstants.SCREENSHOOTSTARTING_X;
			final int width = ScreenHeight;
			final int height = ScreenHeight;

			// Both flags are raised before the pixels are read, so waitCreatingScreenShot sees the
			// job as running from here.
			creatingScreenShot.set(true);
			generateScreenShot.set(true);
			final Pixmap pixmap = ScreenUtils.getFrameBufferPixmap(x, 0,
					width, height);

			new Thread(new Runnable() {

				public void run() {
					try {
						// flip the pixmap upside down
						ByteBuffer pixels = pixmap.getPixels();
						// OpenGL returns rows bottom-up, so each row is copied from its mirrored
						// position into a temporary array. At 4 bytes per RGBA pixel, a 480-pixel
						// width gives 1920-byte rows, and row 0 of the result comes from the
						// source's last row.
						int numBytes = width * height * 4;
						byte[] lines = new byte[numBytes];
						int numBytesPerLine = width * 4;
						for (int i = 0; i < height; i++) {
							((Buffer) pixels).position((height - i - 1)
									* numBytesPerLine);
							pixels.get(lines, i * numBytesPerLine,
									numBytesPerLine);
						}
						((Buffer) pixels).clear();
						// clear() resets the position to 0 first, so put writes the flipped rows
						// over the pixmap from its start.
						pixels.put(lines);

						PngBytes = MyPixmapIO.createPNGBytes(pixmap,generateScreenShot);

						pixmap.dispose();

					} catch (Exception e) {
					}
					// Cleared outside the inner try, so a waiter is released even when flipping or
					// encoding throws.
					creatingScreenShot.set(false);
				}
			}).start();

		} catch (Exception e) {
			// Covers a failure while reading the frame buffer, before any thread exists.
			creatingScreenShot.set(false);
		}
	}

	/**
	 * The accessor must be registered and manager created before the first sequence, because every
	 * timeline in StartTweenSequence starts on manager.
	 */
	private void StartTween() {
		// Helping buttons
		ShowingHelp = true;

		float height = (ScreenHeight * MyConstants.HELPRATIO_HEIGHT) / 100;
		float width = (int) (height * MyConstants.HELPRATIO_WIDTH_TO_HEIGHT);

		float h = (ScreenHeight * MyConstants.HELPBUTTONRATIO_HEIGHT) / 100;
		float w = (int) (h * MyConstants.HELPBUTTONRATIO_WIDTH_TO_HEIGHT);

		// ScreenWidth / 2 is integer division (an odd 481 gives 240). The forward button's right
		// edge lands 0.37 of the panel width right of that centre, the back button sits one button
		// width to its left, and both share a y of screen height less 0.23 of the panel height
		// less the button height.
		float Pos_x = (ScreenWidth / 2) + width * 0.37f - w;
		float Pos_y = (ScreenHeight - 0.23f * height) - h;

		float Back_Pos_x = (ScreenWidth / 2) + width * 0.37f - 2 * w;

		helpForwardButton = new MyButton(Pos_x, Pos_y, w, h, false);

		helpBackButton = new MyButton(Back_Pos_x, Pos_y, w, h, false);

		// Help tween Dialog
		Tween.registerAccessor(TweenValue.class, new ValueAccessor());
		manager = new TweenManager();

		// At index -1 this returns SHOW and moves the index to 0.
		StartTweenSequence(getDialogState(true));
	}

	private void StartTweenSequence(HelpDialogState state) {

		switch (state) {
		case SHOW:

			// The panel starts tiny and its position slides from 0 to 1 over one second. The page
			// index is then set and the panel grows to full size in 0.7 s.
			Timeline.createSequence()
					.push(Tween.set(TweenScale, 1).target(0.01f))
					.push(Tween.set(TweenPos, 1).target(0))
					.push(Tween.to(TweenPos, 1, 1f).target(1f)
							.ease(TweenEquations.easeInQuad))
					.push(Tween.set(TweenIndex, 1).target(HelpDialogIndex))
					.push(Tween.to(TweenScale, 1, 0.7f).target(1f)
							.ease(TweenEquations.easeInQuad))
					.setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE)
					.start(manager);

			break;

		case FORWARD:
		case BACKWARD:
			// Forward and back share one animation: shrink the current page, switch TweenIndex to
			// the new index, then grow again. Direction is already encoded in HelpDialogIndex.
			Timeline.createSequence()
					.push(Tween.set(TweenScale, 1).target(1f))
					.push(Tween.to(TweenScale, 1, 0.7f).target(0.01f)
							.ease(TweenEquations.easeInQuad))
					.push(Tween.set(TweenIndex, 1).target(HelpDialogIndex))
					.delay(0.1f).push(Tween.set(TweenScale, 1).target(0.01f))
					.push(Tween.to(TweenScale, 1, 0.7f).target(1f)
							.ease(TweenEquations.easeInQuad)).setCallback(cb)
					.setCallbackTriggers(TweenCallback.COMPLETE).start(manager);
			break;

		case HIDE:

			// Shrinks the panel, then slides its position from 1 back to 0. When it completes, cb
			// sees index 3 and clears ShowingHelp.
			Timeline.createSequence()
					.push(Tween.set(TweenPos, 1).target(1f))
					.push(Tween.set(TweenScale, 1).target(1f))
					.push(Tween.to(TweenScale, 1, 0.7f).target(0.01f)
							.ease(TweenEquations.easeInQuad))
					.push(Tween.to(TweenPos, 1, 1f).target(0f)
							.ease(TweenEquations.easeInQuad)).setCallback(cb)
					.setCallbackTriggers(TweenCallback.COMPLETE).start(manager);

			break;
		}
	}

	/**
	 * Picks the transition from the index before it changes, then steps the index. For example, at
	 * 2 with Add it returns HIDE and leaves 3, and at 1 without Add it returns BACKWARD and leaves
	 * 0. Any index outside -1 to 2 keeps the SHOW default.
	 */
	private HelpDialogState getDialogState(boolean Add) {

		HelpDialogState state = HelpDialogState.SHOW;

		switch (HelpDialogIndex) {
		case -1:

			if (Add) {
				state = HelpDialogState.SHOW;
			}
			break;

		case 0:
		case 1:

			if (Add) {
				state = HelpDialogState.FORWARD;
			} else {
				state = HelpDialogState.BACKWARD;
			}
			break;
		case 2:

			if (Add) {
				state = HelpDialogState.HIDE;
			} else {
				state = HelpDialogState.BACKWARD;
			}

			break;
		default:
			break;
		}

		if (Add) {
			// add 1 to the index
			HelpDialogIndex++;
		} else {
			// sub 1 to the index
			HelpDialogIndex--;
		}

		return state;
	}

	/**
	 * Runs when any help timeline completes and reads the index getDialogState already set. Any
	 * index below 3 except 0 reveals both buttons, and 3 or more ends the help display.
	 */
	TweenCallback cb = new TweenCallback() {

		@Override
		public void onEvent(int type, BaseTween<?> source) {

			switch (type) {

			case TweenCallback.COMPLETE:
				if (HelpDialogIndex == 0) {
					// first page: only the forward button is revealed
					helpForwardButton.setVisible(true);

				} else if (HelpDialogIndex < 3) {
					helpForwardButton.setVisible(true);
					helpBackButton.setVisible(true);
				} else {
					ShowingHelp = false;
				}
				break;
			}
		}
	};

	public TweenValue getTweenScale() {
		return TweenScale;
	}

	public TweenValue getTweenPos() {
		return TweenPos;
	}

	public TweenValue getTweenIndex() {
		return TweenIndex;
	}

	public Bird getBird() {
		return bird;
	}

	public MovementHandler getMoveHandler() {
		return MoveHandler;
	}

	public int getScore() {
		return score;
	}

	public void addScore(int increment) {
		score += increment;
	}

	public boolean isReady() {
		return currentState == GameState.READY;
	}

	public void start() {
		nextState = GameState.RUNNING;
	}

	public boolean isRunning() {
		return currentState == GameState.RUNNING;
	}

	public void throwBird() {
		nextState = GameState.THROWING_BIRD;
	}

	public boolean isThrowingBird() {
		return currentState == GameState.THROWING_BIRD;
	}

	/**
	 * Lowers generateScreenShot, the flag handed to createPNGBytes, then resets the score, bird,
	 * movement handler and cached PNG bytes. The READY state takes effect on the next update.
	 */
	public void restart() {
		generateScreenShot.set(false);
		// hide ads
		OSHandler.showAds(false);
		nextState = GameState.READY;
		score = 0;
		bird.onRestart(MyConstants.BIRDSTARTING_X,
				MyConstants.BIRDSTARTING_Y);
		PngBytes = null;
		System.gc();

		MoveHandler.onRestart();
	}

	public void gotoMainMenu() {
		bird.stopFlapping();
		game.setScreen(new MenuScreen(game));
	}

	public boolean isGameOver() {
		return currentState == GameState.GAMEOVER;
	}

	public boolean isScreenShoot() {
		return currentState == GameState.SCREENSHOOT;
	}

	public boolean isHighScore() {
		return currentState == GameState.HIGHSCORE;
	}

	public boolean isShowingHelp() {
		return ShowingHelp;
	}

	public MyButton getHelpForwardButton() {
		return helpForwardButton;
	}

	public MyButton getHelpBackButton() {
		return helpBackButton;
	}

	/**
	 * Both buttons stay hidden while the transition runs; cb shows them again on completion unless
	 * the dialog has closed.
	 */
	public void ChangeHelpDialogState(boolean Add) {
		helpForwardButton.setVisible(false);
		helpBackButton.setVisible(false);
		StartTweenSequence(getDialogState(Add));
	}

	private void playDeadSound() {

		// Mute defaults to false, so the sound plays when no preference has been saved.
		if (!MySharedPreferences.getBoolean(MyConstants.IS_MUTE, false)) {
			AssetsLoader.soundDead.play();
		}
	}

	public MyButton getReplayButton() {
		return replayButton;
	}

	public MyButton getMenuButton() {
		return menuButton;
	}

	public MyButton getShareButton() {
		return shareButton;
	}

	/**
	 * Null until a job finishes encoding, and again after restart(). Calling
	 * waitCreatingScreenShot first lets a running job complete.
	 */
	public byte[] getScreenShootBytes() {
		return PngBytes;
	}

	/**
	 * Sleeps in 100 ms steps while a job is running and gives up after 50 steps, about 5000 ms. An
	 * interrupt is ignored and still counts as a full step.
	 */
	public void waitCreatingScreenShot() {

		long TimeOutValue = 5000;
		long Time = 0;
		while (creatingScreenShot.get() && Time < TimeOutValue) {
			try {

				Thread.sleep(100);

			} catch (InterruptedException e) {
			}
			
			Time+=100;
		}

	}
}
