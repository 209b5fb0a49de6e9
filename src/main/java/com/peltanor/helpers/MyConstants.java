/*
 * Holds the fixed sizes, timings, saved-value keys and texts the game shares, plus
 * screen-dependent positions that stay 0 until Load runs. Load takes the height first, then the
 * width, and sets every mutable field from a fraction of one of them. MenuScreen applies the
 * *RATIO_HEIGHT percents as gameHeight * ratio / 100 in int arithmetic, so its sizes are
 * truncated.
 */
package com.peltanor.helpers;

/**
 * Sizes, timings, texts and keys of the game. Ratios named *RATIO_HEIGHT are whole percents of the
 * screen height; every *_TIME is in seconds. Load() sets the values that follow the screen size.
 */
public class MyConstants {

	// Keys of the saved values
	public static final String GAME_NAME = "bird";
	public static final String HIGH_SCORE = "HighScore";
	/**
	 * JobsTest writes this before Play to choose the help pages; after help has run once, a later
	 * game read with the saved value shows none.
	 */
	public static final String FIRST_RUN = "FirstRun";
	/**
	 * Read with default false, so a new install plays sound until the menu's sound button flips
	 * it.
	 */
	public static final String IS_MUTE = "IsMute";
	public static final String APP_RATED = "AppRated";
	/**
	 * File name of the score picture; the share test finds it in the app's external cache
	 * directory.
	 */
	public static final String ScoreScreenShootPath = "score.png";

	// Like items, as handed to LikeItemClicked
	public static final long RATE_US = 1;
	/**
	 * MenuScreen's likeItemIndexes passes these values for its six items, in this same order.
	 */
	public static final long FACEBOOK_LIKE = 2;
	public static final long TWITTER_FOLLOW = 3;
	public static final long GOOGLE_PLUS = 4;
	public static final long INSTAGRAM = 5;
	public static final long SHARE = 6;

	// Texts
	public static final String TAP_TO_START = "Tap to start";
	/**
	 * SCORE and BEST_SCORE end in a space and SCORE_UNIT starts with one, so they join directly
	 * around a number.
	 */
	public static final String SCORE = "Score: ";
	public static final String BEST_SCORE = "Best: ";
	public static final String SCORE_UNIT = " m";
	public static final String SCREENSHOOT_BEST_SCORE_TEXT = "Can you beat\nmy best score?";

	// Number of data/birdN folders
	public static final int COLORSCOUNT = 3;

	// Sizes
	public static final int BIRDRATIO_HEIGHT = 12;
	/**
	 * Widths come from heights: a bird 12 percent of a 480 px screen is 57.6 tall and 1.3 times
	 * that, about 74.9, wide.
	 */
	public static final float BIRDRATIO_WIDTH_TO_HEIGHT = 1.3f;
	public static final int TREERATIO_HEIGHT = 30;
	public static final float TREERATIO_WIDTH_TO_HEIGHT = 0.8f;
	public static final int TREEMAX_HEIGHT = 45;
	public static final float TRUNKRATIO_WIDTH_TO_TREEWIDTH = 0.2f;
	public static final int BALLOONRATIO_HEIGHT = 25;
	public static final float BALLOONRATIO_WIDTH_TO_HEIGHT = 0.5f;
	public static final float BOOMTOBALLOONRATIO_WIDTH = 1.5f;
	public static final float BOOMTOBALLOONRATIO_HEIGHT = 0.5f;
	public static final int ROCKETRATIO_HEIGHT = 10;
	public static final float ROCKETRATIO_WIDTH_TO_HEIGHT = 2.5f;
	public static final int BAZOOKARATIO_HEIGHT = 15;
	public static final float BAZOOKARATIO_WIDTH_TO_HEIGHT = 2f;
	public static final int HELPRATIO_HEIGHT = 60;
	public static final float HELPRATIO_WIDTH_TO_HEIGHT = 1.5f;
	public static final int HELPBUTTONRATIO_HEIGHT = 12;
	public static final float HELPBUTTONRATIO_WIDTH_TO_HEIGHT = 1f;
	public static final int GAMEOVERBUTTONRATIO_HEIGHT = 15;
	public static final float GAMEOVERBUTTONRATIO_WIDTH_TO_HEIGHT = 1.5f;
	public static final int GAMEOVERTEXTRATIO_HEIGHT = 20;
	public static final float GAMEOVERTEXTRATIO_WIDTH_TO_HEIGHT = 3f;
	public static final int SCREENSHOOTLOGORATIO_HEIGHT = 20;
	public static final float SCREENSHOOTLOGORATIO_WIDTH_TO_HEIGHT = 2f;
	public static final float SCORE_X_RATIO_TO_WIDTH = 0.95f;
	public static final float SCORE_Y_RATIO_TO_HEIGHT = 0.03f;

	// Menu layout
	public static final int MENULOGORATIO_HEIGHT = 35;
	public static final float MENULOGORATIO_WIDTH_TO_HEIGHT = 2.5f;
	public static final int PLAYBUTTONRATIO_HEIGHT = 20;
	public static final float PLAYBUTTONRATIO_WIDTH_TO_HEIGHT = 2f;
	public static final int MENUBUTTONRATIO_HEIGHT = 15;
	public static final int LIKEITEMRATIO_HEIGHT = 12;

	// Timings
	public static final float SPLASH_TIME = 2f;
	public static final float BIRD_FALLING_TIME = 1.2f;
	public static final float BIRD_FLYING_TIME = 1.2f;
	public static final float BIRD_FALLING_ACCELERATION_TIME = 0.5f;
	public static final float BIRD_FLYING_ACCELERATION_TIME = 0.3f;
	public static final float THROWING_BIRD_FALLING_TIME = 1f;
	public static final float THROWING_BIRD_FLYING_TIME = 1f;
	public static final float THROWING_BIRD_TOTALTIME = 1.5f;
	public static final float SCORE_DISTANCE = 0.5f;
	public static final float ROCKETLAUNCH_TIME = 2f;

	public static final int BALLOONS_COUNT = 3;

	// Set by Load() from the screen size
	public static float BACKGROUND_SPEED;
	public static float TREES_GAP, BALLOON_GAP;
	public static int BIRDSTARTING_X, BIRDSTARTING_Y;
	public static int BAZOOKASTARTING_X, BAZOOKASTARTING_Y;
	public static float THROWING_BIRDENDING_X, THROWING_BIRDENDING_Y;
	public static float GAMEOVERBUTTONSTARTING_Y, GAMEOVERBUTTONS_GAP, GAMEOVERTEXTSTARTING_Y;
	public static float SCORETEXT_STARTING_Y, BESTSCORETEXT_STARTING_Y;
	public static float SCORETEXT_WIDTH, GAMESCORETEXT_WIDTH;
	public static int SCREENSHOOTSTARTING_X;
	public static float SCREENSHOOTLOGO_X, SCREENSHOOTLOGO_Y;
	public static float MENU_MARGIN;

	public static void Load(int height, int width) {
		// Trees move left, a quarter of the width each second.
		BACKGROUND_SPEED = -width * 0.25f;
		// At 800x480 the background moves at -200 px per second, trees are 80 apart and balloons
		// 400.
		TREES_GAP = width * 0.1f;
		BALLOON_GAP = width * 0.5f;

		// The bird starts in the bazooka, below the height its throw ends at.
		BAZOOKASTARTING_X = (int) (width * 0.05f);
		// At 800x480 the bazooka is at (40, 288), the bird at (80, 264), and the throw ends at
		// (200, 144).
		BAZOOKASTARTING_Y = (int) (height * 0.6f);
		BIRDSTARTING_X = (int) (width * 0.1f);
		BIRDSTARTING_Y = (int) (height * 0.55f);
		THROWING_BIRDENDING_X = width * 0.25f;
		THROWING_BIRDENDING_Y = height * 0.3f;

		// The game-over layout runs down the screen at 8, 35, 47 and 65 percent of the height; at
		// 480 that is 38.4, 168, 225.6 and 312.
		GAMEOVERTEXTSTARTING_Y = height * 0.08f;
		SCORETEXT_STARTING_Y = height * 0.35f;
		BESTSCORETEXT_STARTING_Y = height * 0.47f;
		GAMEOVERBUTTONSTARTING_Y = height * 0.65f;
		GAMEOVERBUTTONS_GAP = width * 0.05f;
		SCORETEXT_WIDTH = width * 0.25f;
		GAMESCORETEXT_WIDTH = width * 0.12f;

		// The screenshot is the square of the screen's height in the middle of its width.
		SCREENSHOOTSTARTING_X = (width - height) / 2;
		// At 800x480 the square starts at x 160 by integer division, the logo 48 px into it at
		// 208, and 24 px from the top.
		SCREENSHOOTLOGO_X = SCREENSHOOTSTARTING_X + height * 0.1f;
		SCREENSHOOTLOGO_Y = height * 0.05f;

		// At 480 high this is 24 px; MenuScreen uses it for the gaps between buttons and screen
		// edges and as the logo's top.
		MENU_MARGIN = height * 0.05f;
	}
}
