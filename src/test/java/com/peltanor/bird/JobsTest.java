/*
 * Drives the whole app on a Phone under Robolectric with taps, holds, Back and frame steps, and
 * checks screens, sounds, saved values, started intents, the ad banner and tracker log lines for
 * each job. Tap targets are pixel centres at 800x480; the menu ones follow from MenuScreen's
 * layout and MyConstants.Load. Proxy-built Sound objects fill the shared sounds list, so a test
 * can check which sounds played.
 */
package com.peltanor.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.GLFrameBuffer;
import com.peltanor.device.Phone;
import com.peltanor.gameworld.GameWorld;
import com.peltanor.helpers.AssetsLoader;
import com.peltanor.helpers.MyConstants;
import com.peltanor.helpers.MySharedPreferences;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * One test for each job, played on the phone stand-in with taps and keys at 800x480.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * Centres at 800x480: Play spans x 304 to 496 and y 240 to 336; Like, Settings and Sound are
	 * 72 px squares at (24, 384), (704, 384) and (704, 288).
	 */
	static final int[] PLAY = { 400, 288 }, LIKE = { 60, 420 }, SETTINGS = { 740, 420 }, SOUND = { 740, 324 };
	/**
	 * Like items are 57 px squares from x 120, 69 px apart, from y 391.5; items 0, 1 and 5 centre
	 * near 148.5, 217.5 and 493.5, so each target falls inside its square.
	 */
	static final int[] RATE_US = { 149, 420 }, FACEBOOK = { 218, 420 }, SHARE = { 497, 420 };
	static final int[] HELP_FORWARD = { 531, 385 }, HELP_BACK = { 474, 385 };
	static final int[] MENU = { 272, 348 }, SHARE_SCORE = { 400, 348 }, REPLAY = { 528, 348 };

	/**
	 * Filled by the ear() proxies in call order; tests compare its text form, such as [dead.play].
	 */
	private final List<String> sounds = new ArrayList<String>();

	public static Phone menu() {
		Phone phone = new Phone();
		// 2.3 seconds is past the 2-second SPLASH_TIME, so the menu shows when this returns, as
		// the launch test checks.
		phone.frames(2.3f);
		return phone;
	}

	static void tap(Phone phone, int[] at) {
		phone.tap(at[0], at[1]);
	}

	public static GameWorld play(Phone phone, boolean help) {
		// Writing FIRST_RUN before the tap decides whether the new game opens with the help pages.
		MySharedPreferences.setBoolean(MyConstants.FIRST_RUN, help);
		tap(phone, PLAY);
		return world(phone);
	}

	public static GameWorld world(Phone phone) {
		// Reads the field named world from the current screen, so it works only while a GameScreen
		// shows.
		return (GameWorld) Phone.get(((com.badlogic.gdx.Game) phone.app.getApplicationListener()).getScreen(), "world");
	}

	// Fires the bird and lets it fall until it hits something
	static void crash(Phone phone, GameWorld world) {
		// The tap fires the bird; with no hold it falls, and the loop allows up to 100 steps of
		// 0.1 seconds, 10 seconds in all, for the game to end, then half a second more.
		phone.tap(400, 240);
		for (int i = 0; i < 100 && !(world.isGameOver() || world.isHighScore()); i++) {
			phone.frames(0.1f);
		}
		phone.frames(0.5f);
	}

	// Every screenshot frame buffer made so far is freed
	static void noBuffersLeft() {
		// The message is the status text itself; any digit from 1 to 9 in it means some count is
		// not zero.
		assertFalse(GLFrameBuffer.getManagedStatus(), GLFrameBuffer.getManagedStatus().matches(".*[1-9].*"));
	}

	// Each play of the three sounds is written down
	private Sound ear(final String name) {
		// Each Sound call adds name.method; calls returning long get 1, as play() returns a sound
		// id, and the rest get null.
		return (Sound) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Sound.class }, (p, m, a) -> {
			sounds.add(name + "." + m.getName());
			return m.getReturnType() == long.class ? 1L : null;
		});
	}

	private static List<String> tracked() {
		List<String> hits = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("gaTracker")) {
			// Keeps the text after the first colon and its space, the category and label as
			// gaTracker.ButtonPressed writes them.
			if (item.msg.contains("button pressed")) hits.add(item.msg.substring(item.msg.indexOf(':') + 2));
		}
		return hits;
	}

	@Test
	public void launchShowsSplashThenMenuWithTheBannerHiddenOverTheBottomCentre() {
		Phone phone = new Phone();
		assertEquals("SplashScreen", phone.screen());
		phone.frames(2.3f);
		assertEquals("MenuScreen", phone.screen());
		assertFalse(phone.banner());
		View game = ((AndroidGraphics) phone.app.getGraphics()).getView();
		assertEquals(800, game.getWidth());
		assertEquals(480, game.getHeight());
	}

	@Test
	public void soundButtonMutesMusicFlappingBazookaAndCrash() {
		Phone phone = menu();
		assertTrue(phone.music());
		tap(phone, SETTINGS);
		tap(phone, SOUND);
		assertFalse(phone.music());
		assertTrue(MySharedPreferences.getBoolean(MyConstants.IS_MUTE, false));

		// The sounds are replaced before Play, so the game's boom, flapping and dead sounds would
		// land in the list; an empty list means none played while muted.
		AssetsLoader.soundBoom = ear("boom");
		AssetsLoader.soundFlapping = ear("flapping");
		AssetsLoader.soundDead = ear("dead");
		GameWorld world = play(phone, false);
		// Fires, lets the throw run, then holds, so firing, flying up and the crash are all
		// covered.
		phone.tap(400, 240);
		phone.frames(0.5f);
		phone.hold(400, 240, 0.5f);
		crash(phone, world);
		assertTrue(world.isGameOver() || world.isHighScore());
		assertEquals("[]", sounds.toString());

		tap(phone, MENU);
		assertFalse(phone.music());
		tap(phone, SETTINGS);
		tap(phone, SOUND);
		assertTrue(phone.music());
		assertFalse(MySharedPreferences.getBoolean(MyConstants.IS_MUTE, true));
	}

	@Test
	public void likeItemsOpenTheirPagesSayWhenNoAppCanAndAreTracked() {
		Phone phone = menu();
		tap(phone, LIKE);
		tap(phone, RATE_US);
		assertEquals(Uri.parse("market://details?id=com.peltanor.bird"), phone.started.get(0).getData());
		// Rate us also saves APP_RATED, and its page is the first started intent.
		assertTrue(MySharedPreferences.getBoolean(MyConstants.APP_RATED, false));
		phone.back();
		assertFalse(phone.progress());

		tap(phone, FACEBOOK);
		// Still one started intent: no app could open the second item, so a sorry dialog shows
		// instead.
		assertEquals(1, phone.started.size());
		assertTrue(phone.status().contains("dialog=[Sorry: Facebook could not be opened on this phone.]"));
		phone.back();

		tap(phone, SHARE);
		// Share wraps its send intent in a chooser whose text is the app's Share_Msg string.
		Intent chooser = phone.started.get(1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(phone.app.getString(R.string.Share_Msg), share.getStringExtra(Intent.EXTRA_TEXT));
		// One tracker line per like item, in tap order.
		assertEquals("[Like Items / RATE US, Like Items / FACEBOOK LIKE, Like Items / SHARE]", tracked().toString());
	}

	@Test
	public void firstGameShowsThreeHelpPagesThenTapToStartAndLaterGamesNone() {
		Phone phone = menu();
		GameWorld world = play(phone, true);
		assertTrue(world.isReady());
		assertTrue(world.isShowingHelp());
		phone.frames(1.8f);
		// The help page is the tween value read as an int once it settles; page 0 hides the back
		// button.
		assertEquals(0, (int) world.getTweenIndex().getValue());
		assertFalse(world.getHelpBackButton().isVisible());
		// Forward, back, forward, forward walks pages 1, 0, 1, 2, each with time for the page
		// tween to run before the check.
		int[][] taps = { HELP_FORWARD, HELP_BACK, HELP_FORWARD, HELP_FORWARD };
		int[] pages = { 1, 0, 1, 2 };
		for (int i = 0; i < taps.length; i++) {
			tap(phone, taps[i]);
			phone.frames(1.7f);
			assertEquals(pages[i], (int) world.getTweenIndex().getValue());
			assertTrue(world.isShowingHelp());
		}
		// Forward on the last page closes help and leaves the game ready to fire.
		tap(phone, HELP_FORWARD);
		phone.frames(1.8f);
		phone.frames(0.5f);
		assertFalse(world.isShowingHelp());
		assertTrue(world.isReady());

		phone.back();
		// Passing the saved flag shows it was cleared once help had run.
		world = play(phone, MySharedPreferences.getBoolean(MyConstants.FIRST_RUN, true));
		assertTrue(world.isReady());
		assertFalse(world.isShowingHelp());
	}

	@Test
	public void tapFiresTheBirdHoldingFliesUpReleasingFallsAndTheScoreCounts() {
		Phone phone = menu();
		GameWorld world = play(phone, false);
		phone.tap(400, 240);
		assertTrue(world.isThrowingBird());
		phone.frames(0.4f);
		assertTrue(world.isRunning());
		// Y grows downward: holding makes the bird's y smaller, and falling after release makes it
		// larger.
		float top = world.getBird().getY();
		phone.hold(400, 240, 0.6f);
		assertTrue(world.getBird().getY() < top);
		float high = world.getBird().getY();
		phone.frames(0.3f);
		assertTrue(world.getBird().getY() > high);
		assertTrue(world.getScore() > 0);
	}

	@Test
	public void crashShowsGameOverWithTheBannerAndSavesTheBest() throws Exception {
		Phone phone = menu();
		AssetsLoader.soundDead = ear("dead");
		// A copy of the font colour, to check that the game-over drawing restores it.
		Color ink = AssetsLoader.font2.getColor().cpy();
		GameWorld world = play(phone, false);
		assertFalse(phone.banner());
		crash(phone, world);
		assertEquals(ink, AssetsLoader.font2.getColor());
		noBuffersLeft();
		assertTrue(world.getBird().isDead());
		assertEquals("[dead.play]", sounds.toString());
		assertTrue(phone.banner());
		View banner = phone.app.adView;
		// At 800x480 the banner's bottom edge is the screen's bottom and its centre is x 400.
		assertEquals(480, banner.getBottom());
		assertEquals(400, (banner.getLeft() + banner.getRight()) / 2);
		// A score above the stored 0 is a new best, and it is saved as HIGH_SCORE.
		assertEquals(world.getScore() > 0, world.isHighScore());
		assertEquals(world.getScore(), MySharedPreferences.getInt(MyConstants.HIGH_SCORE, 0));
		world.waitCreatingScreenShot();
		assertNotNull(world.getScreenShootBytes());
	}

	@Test
	public void backOnTheCrashFrameShowsTheMenuOnScreen() {
		Phone phone = menu();
		GameWorld world = play(phone, false);
		phone.tap(400, 240);
		// Steps zero-length frames until the world takes its screenshot, so Back lands on that
		// exact frame; its frame buffers must still be freed.
		for (int i = 0; i < 1000 && !world.isScreenShoot(); i++) {
			phone.frames(0);
		}
		phone.back();
		assertEquals("MenuScreen", phone.screen());
		noBuffersLeft();
	}

	@Test
	public void replayStartsAtZeroWithTheBannerHiddenInTheNextColour() {
		Phone phone = menu();
		GameWorld world = play(phone, false);
		// bird1's texture tells the bird colour; replay reloads the bird images, so it changes.
		Object colour = AssetsLoader.bird1.getTexture();
		crash(phone, world);
		phone.frames(1);
		tap(phone, REPLAY);
		assertTrue(world.isReady());
		assertEquals(0, world.getScore());
		assertFalse(phone.banner());
		assertNotEquals(colour, AssetsLoader.bird1.getTexture());
	}

	@Test
	public void menuFromGameOverAndBackInGameAndBackInMenuCloses() {
		Phone phone = menu();
		GameWorld world = play(phone, false);
		crash(phone, world);
		tap(phone, MENU);
		assertEquals("MenuScreen", phone.screen());
		play(phone, false);
		phone.back();
		assertEquals("MenuScreen", phone.screen());
		// Back in the game only returns to the menu; Back on the menu finishes the app.
		assertFalse(phone.app.isFinishing());
		phone.back();
		assertTrue(phone.app.isFinishing());
	}

	@Test
	public void shareScoreSendsThePictureTrimmedForTwitterTaggedForInstagram() throws Exception {
		Phone phone = menu();
		GameWorld world = play(phone, false);
		crash(phone, world);
		tap(phone, SHARE_SCORE);
		// The progress dialog shows at once; half a second later the chooser lists three apps.
		assertTrue(phone.progress());
		phone.frames(0.5f);
		String status = phone.status();
		assertTrue(status, status.contains("dialog=[Share your score: Mail, Instagram, Twitter]"));
		// backing out of the list
		phone.step("cancel");
		// Cancelling starts nothing and closes the progress dialog.
		assertFalse(phone.progress());
		assertTrue(phone.started.isEmpty());

		tap(phone, SHARE_SCORE);
		phone.frames(0.5f);
		// pick counts from 1, so 3 is the third row of the list, and 2 below is the second.
		phone.pick(3);
		Intent twitter = phone.started.get(0);
		assertEquals("image/*", twitter.getType());
		File png = new File(((Uri) twitter.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(new File(phone.app.getExternalCacheDir(), MyConstants.ScoreScreenShootPath), png);
		byte[] head = Files.readAllBytes(png.toPath());
		// A PNG file starts with one byte and then the letters PNG, so bytes 1 to 3 spell it.
		assertEquals("PNG", new String(head, 1, 3));
		String message = phone.app.getString(R.string.Share_Msg);
		int best = MySharedPreferences.getInt(MyConstants.HIGH_SCORE, 0);
		String score = phone.app.getString(R.string.Share_score_Text, best);
		// The sent text drops the first 70 characters of Share_Msg and, when a best score exists,
		// starts with the score text and a comma.
		String text = best > 0 ? score + ", " + message.substring(70) : message.substring(70);
		assertEquals(text, twitter.getStringExtra(Intent.EXTRA_TEXT));
		phone.back();
		assertFalse(phone.progress());

		tap(phone, SHARE_SCORE);
		phone.frames(0.5f);
		phone.pick(2);
		Intent instagram = phone.started.get(1);
		// The second pick goes straight to that app's package, with a tag line in its text.
		assertEquals("com.instagram.android", instagram.getComponent().getPackageName());
		assertTrue(instagram.getStringExtra(Intent.EXTRA_TEXT).contains(" #BazookaBird\n"));
	}
}
