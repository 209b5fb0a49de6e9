/*
 * Draws each frame of the game world with a libGDX SpriteBatch and ShapeRenderer under an
 * orthographic camera sized to the game dimensions, with y growing downward. The constructor keeps
 * the object references it gets from the GameWorld and its movement handler, and the texture
 * regions from AssetsLoader, so render reads their live state each frame. render picks a branch by
 * world state: the ready screen with the bazooka and a help image or start prompt, the throwing
 * phase with bird and bazooka, or the play phase with balloons, bird, rocket, score, the
 * screenshot overlay and the game-over panel. In screenshot mode the frame goes into an offscreen
 * FrameBuffer, which is released right after the world saves it. drawDevelopmentLines outlines
 * collision shapes.
 */
package com.peltanor.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.peltanor.gameobjects.Balloon;
import com.peltanor.gameobjects.Bazooka;
import com.peltanor.gameobjects.Bird;
import com.peltanor.gameobjects.MovementHandler;
import com.peltanor.gameobjects.Rocket;
import com.peltanor.gameobjects.Trees;
import com.peltanor.helpers.AssetsLoader;
import com.peltanor.helpers.MyConstants;
import com.peltanor.helpers.MySharedPreferences;
import com.peltanor.helpers.MyUtilities;

import java.util.ArrayList;

public class GameRenderer {

	private GameWorld world;
	private int gameHeight;
	private int gameWidth;
	/**
	 * Set up once in the constructor; its combined matrix is shared by the batch and the shape
	 * renderer, so both draw in game units.
	 */
	private OrthographicCamera cam; // camera
	private SpriteBatch batcher;
	private ShapeRenderer shapeRenderer;
	private MyUtilities oUtilities;

	// Game Objects
	private MovementHandler MoveHandler;
	private ArrayList<Balloon> BalloonList;
	private ArrayList<Trees> TreesList;
	private Rocket rocket;
	private Bazooka bazooka;
	private Bird bird;

	// Animations
	private Animation<TextureRegion> rocketAnimation;
	private Animation<TextureRegion> birdAnimation;

	// Textures
	private TextureRegion bg;
	private TextureRegion ImgTree1;
	private TextureRegion ImgTree2;
	private TextureRegion ImgTrunk;
	private TextureRegion ImgBazooka;
	private TextureRegion ImgBirdWing4;
	private TextureRegion ImgBoom;
	private TextureRegion ImgHelp1;
	private TextureRegion ImgHelp2;
	private TextureRegion ImgHelp3;
	private TextureRegion ImgBirdDead;
	private TextureRegion Imgballoon;
	private TextureRegion imgGameOver;
	private TextureRegion imgScreenShootLogo;
	private TextureRegion imgRocket;
	float rotation = 0;

	/**
	 * Null except during a frame drawn in screenshot mode; render both creates and releases it.
	 */
	private FrameBuffer buffer = null;

	/**
	 * The parameter order is height before width. setToOrtho(true, ...) puts the origin at the
	 * top-left, so larger y values are lower on screen in every draw call below.
	 */
	public GameRenderer(GameWorld world, int GameHeight, int GameWidth) {
		this.world = world;
		this.gameHeight = GameHeight;
		this.gameWidth = GameWidth;
		cam = new OrthographicCamera();
		cam.setToOrtho(true, gameWidth, gameHeight);

		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);

		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);

		oUtilities = new MyUtilities();

		initGameObjects();
		initAssets();

	}

	/**
	 * The lists are the handler's own objects, so items the handler adds or removes show up on the
	 * next frame; if the handler later assigned a new list, these fields would still hold the old
	 * one.
	 */
	private void initGameObjects() {

		bird = world.getBird();

		MoveHandler = world.getMoveHandler();
		BalloonList = MoveHandler.getBalloonList();

		TreesList = MoveHandler.getTreesList();

		bazooka = MoveHandler.getBazooka();
		rocket = MoveHandler.getRocket();

	}

	/**
	 * The texture fields only copy static references from AssetsLoader, so anything that replaces
	 * those statics needs a matching re-read, as ReloadBirdImages does for the bird.
	 */
	private void initAssets() {
		bg = AssetsLoader.bg;
		birdAnimation = AssetsLoader.birdAnimation;
		ImgBirdDead = AssetsLoader.birdDead;
		ImgBirdWing4 = AssetsLoader.bird4;
		Imgballoon = AssetsLoader.Balloon;
		ImgBoom = AssetsLoader.Boom;
		ImgTree1 = AssetsLoader.Tree1;
		ImgTree2 = AssetsLoader.Tree2;
		ImgTrunk = AssetsLoader.Trunk;
		ImgBazooka = AssetsLoader.Bazooka;
		 rocketAnimation=AssetsLoader.rocketAnimation;
		 imgRocket=AssetsLoader.Rocket3;
		ImgHelp1 = AssetsLoader.Help1;
		ImgHelp2 = AssetsLoader.Help2;
		ImgHelp3 = AssetsLoader.Help3;
		imgGameOver = AssetsLoader.gameOver;
		imgScreenShootLogo = AssetsLoader.ScreenShootLogo;

		// The two '#' characters stand in for the digits of a score when setFontSize fits the
		// label into its width.
		String Score = MyConstants.SCORE + "##";
		oUtilities.setFontSize(AssetsLoader.font2,
				MyConstants.SCORETEXT_WIDTH, Score);

		Score = "##" + MyConstants.SCORE_UNIT;
		oUtilities.setFontSize(AssetsLoader.font,
				MyConstants.GAMESCORETEXT_WIDTH, Score);
	}

	/**
	 * The reload replaces the AssetsLoader bird references, and the three fields are read again
	 * because they would otherwise still point at the old regions.
	 */
	public void ReloadBirdImages() {

		System.out.print("bird Images Reloaded \n");
		AssetsLoader.ReloadUnmanagedtextures(false);
		birdAnimation = AssetsLoader.birdAnimation;
		ImgBirdDead = AssetsLoader.birdDead;
		ImgBirdWing4 = AssetsLoader.bird4;
	}

	/**
	 * runTime selects the current key frame of the bird and rocket animations.
	 */
	public void render(float runTime) {

		if (world.isScreenShoot()) {
			// While screenshot mode is on, the frame gets a FrameBuffer of its own and binds it,
			// so this frame's drawing goes into it instead of the screen.
			buffer = new FrameBuffer(Pixmap.Format.RGB565, gameWidth, gameHeight, true);
			buffer.begin();
		}
		// A buffer still held once game over or high score is reached is unbound and freed, so no
		// screenshot target exists on those frames.
		if ((world.isGameOver() || world.isHighScore()) && buffer != null) {
			buffer.end();
			buffer.dispose();
			buffer = null;
		}

		Gdx.gl.glClearColor(0, 0, 0, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batcher.begin();

		// The background fills the whole view, so it is drawn without blending; blending is
		// switched back on for the sprites drawn over it.
		batcher.disableBlending();
		batcher.draw(bg, 0, 0, gameWidth, gameHeight);

		batcher.enableBlending();
		float TrunkWidth;
		float TrunkX;
		float TrunkY;
		// The trunk is drawn before the crown so the crown covers its top. Example with a width
		// ratio of 0.25, a tree at x 100, y 200, width 80, height 100 and gameHeight 480:
		// TrunkWidth 20, TrunkX 100 + (40 - 10) = 130, TrunkY 200 + 90 = 290, trunk height 480 -
		// 261 = 219.
		for (Trees tree : TreesList) {

			TrunkWidth = tree.getWidth()
					* MyConstants.TRUNKRATIO_WIDTH_TO_TREEWIDTH;
			TrunkX = tree.getX()
					+ (tree.getWidth() / 2 - TrunkWidth / 2);
			TrunkY = tree.getY() + tree.getHeight()
					* 0.9f;

			batcher.draw(ImgTrunk, TrunkX, TrunkY, TrunkWidth,
					(gameHeight - 0.9f * TrunkY));

			// Type 1 uses the first crown image; any other type value uses the second.
			if (tree.GetType() == 1) {
				batcher.draw(ImgTree1, tree.getX(), tree.getY(),
						tree.getWidth(), tree.getHeight());
			}

			else {
				batcher.draw(ImgTree2, tree.getX(), tree.getY(),
						tree.getWidth(), tree.getHeight());
			}
		}

		if (world.isReady()) {


			// The rotation origin (0, height) is the bazooka's lower-left corner in this y-down
			// view, so the -14 degree turn pivots there.
			batcher.draw(ImgBazooka, bazooka.getX(), bazooka.getY(), 0,
					bazooka.getHeight(), bazooka.getWidth(),
					bazooka.getHeight(), 1, 1, -14);

					TextureRegion imgHelp=null;

					if (world.isShowingHelp()) {

						// The help width is cast to int, and only the width is scaled by the
						// tween, so the image narrows about the horizontal centre while keeping
						// its height.
						float height=gameHeight * MyConstants.HELPRATIO_HEIGHT/100;
						float width=(int) (MyConstants.HELPRATIO_WIDTH_TO_HEIGHT*height);

						// The tween value is truncated to an int; any result outside 0 to 2 falls
						// back to the first help image.
						switch ((int) world.getTweenIndex().getValue()) {

						case 0:
						imgHelp=ImgHelp1;
						break;
						case 1:
						imgHelp=ImgHelp2;
						break;
						case 2:
						imgHelp=ImgHelp3;
						break;
						
						default:
						imgHelp=ImgHelp1;
						break;

					}
					// y is gameHeight minus height times the position tween: at 0 the image sits
					// just below the view, at 1 its bottom meets the bottom edge. With gameHeight
					// 480, height 120 and a value of 0.5, y is 420 and half the image shows.
					batcher.draw(
							imgHelp,
							gameWidth/2 - (width * world.getTweenScale().getValue() / 2),
							gameHeight - (height * world.getTweenPos().getValue()),
							width * world.getTweenScale().getValue(),
							height);



				} else {
					
					// Half the measured text width and height are subtracted so the prompt is
					// centred on the middle of the view.
					AssetsLoader.font.draw(
						batcher,
						MyConstants.TAP_TO_START,
						gameWidth
						* 0.5f
						- (new GlyphLayout(AssetsLoader.font,
							MyConstants.TAP_TO_START).width / 2),
					gameHeight
					* 0.5f
					- (new GlyphLayout(AssetsLoader.font, MyConstants.TAP_TO_START).height / 2));
				}

		} else {

			// Not throwing and not ready means the play phase, where balloons, bird, rocket and
			// score are drawn.
			if (!world.isThrowingBird()) {

				for (Balloon balloon : BalloonList) {
					batcher.draw(Imgballoon, balloon.getX(), balloon.getY(),
							balloon.getWidth(), balloon.getHeight());

					if (balloon.isBoom()) {

						// Example with balloon width 40 and a width ratio of 2: the explosion is
						// 80 wide and starts at x + (20 - 36), 16 units left of the balloon; its
						// top sits at the balloon height times the height ratio less 0.07.
						batcher.draw(
								ImgBoom,
								balloon.getX()
								+ (balloon.getWidth()/2-(balloon.getWidth()
								* MyConstants.BOOMTOBALLOONRATIO_WIDTH /2)
								*0.9f),
								balloon.getY()
								+(balloon.getHeight() 
										* (MyConstants.BOOMTOBALLOONRATIO_HEIGHT-0.07f)),
										balloon.getWidth()
										* MyConstants.BOOMTOBALLOONRATIO_WIDTH,
										balloon.getHeight()
										* MyConstants.BOOMTOBALLOONRATIO_HEIGHT);
					}
				}

				// Dead uses the still dead image, moving up plays the wing animation, anything
				// else shows the fixed wing frame. Each rotates about the bounding circle centre,
				// given relative to the sprite's corner.
				if (bird.isDead()) {
					batcher.draw(ImgBirdDead, bird.getX(), bird.getY(),
							bird.getBoundingCircle().x - bird.getX(),
							bird.getBoundingCircle().y - bird.getY(),
							bird.getWidth(), bird.getHeight(), 1, 1,
							bird.getRotation());

				} else if (bird.IsMovingup()) {

					batcher.draw(birdAnimation.getKeyFrame(runTime), bird.getX(),
							bird.getY(), bird.getBoundingCircle().x - bird.getX(),
							bird.getBoundingCircle().y - bird.getY(),
							bird.getWidth(), bird.getHeight(), 1, 1,
							bird.getRotation());

				}
				else{

					batcher.draw(ImgBirdWing4, bird.getX(), bird.getY(),
							bird.getBoundingCircle().x - bird.getX(),
							bird.getBoundingCircle().y - bird.getY(),
							bird.getWidth(), bird.getHeight(), 1, 1,
							bird.getRotation());
				}

				// An exploded rocket shows a fixed frame with the explosion over it at the
				// rocket's own height; otherwise its animation plays.
				if(rocket.isBoom()){

					batcher.draw(imgRocket,rocket.getX(),rocket.getY(),rocket.getWidth(), rocket.getHeight());

					batcher.draw(ImgBoom,rocket.getX()+(rocket.getWidth()/2 - rocket.getWidth()*MyConstants.BOOMTOBALLOONRATIO_WIDTH/2*0.9f),
						rocket.getY(),rocket.getWidth()*MyConstants.BOOMTOBALLOONRATIO_WIDTH,rocket.getHeight());
				}
				else{

					batcher.draw(rocketAnimation.getKeyFrame(runTime), rocket.getX(),
						rocket.getY(), rocket.getWidth(),
						rocket.getHeight());
				}
				
				
				String score = String.valueOf(world.getScore());

				// Subtracting the measured width makes the text end at the ratio point, so the
				// score stays right-aligned as digits are added.
				AssetsLoader.font.draw(batcher, score + MyConstants.SCORE_UNIT,
						gameWidth * MyConstants.SCORE_X_RATIO_TO_WIDTH
						- new GlyphLayout(AssetsLoader.font, score + MyConstants.SCORE_UNIT).width,
						gameHeight * MyConstants.SCORE_Y_RATIO_TO_HEIGHT);

				// font2 and font are shared statics, so their colour and scale are copied first
				// and restored after the overlay for later draws.
				if (world.isScreenShoot()) {


					Color OriginalColor1 = AssetsLoader.font2.getColor().cpy();
					AssetsLoader.font2.setColor(1.0f, 0.0f, 0.0f, 1.0f);

					String Score1 = MyConstants.SCORE + world.getScore();

					// The current score line is drawn only when it is below the stored high score;
					// the best-score line is always drawn.
					if (world.getScore()<MySharedPreferences.getInt(MyConstants.HIGH_SCORE, 0)) {
						AssetsLoader.font2.draw(batcher, Score1,

						MyConstants.SCREENSHOOTSTARTING_X
						+ (gameHeight * 0.75f)
						- (new GlyphLayout(AssetsLoader.font2, Score1).width / 2),
						gameHeight * 0.5f);
					}

					String highScore1 = MyConstants.BEST_SCORE
					+ MySharedPreferences.getInt(MyConstants.HIGH_SCORE, 0);

					AssetsLoader.font2.draw(batcher, highScore1,
						MyConstants.SCREENSHOOTSTARTING_X
						+ (gameHeight * 0.75f)
						- (new GlyphLayout(AssetsLoader.font2, highScore1).width / 2),
						gameHeight
						* 0.55f);
					AssetsLoader.font2.setColor(OriginalColor1);

					float OriginalFontSize = AssetsLoader.font.getScaleX();


					// SCREENSHOOT_BEST_SCORE_TEXT must contain a newline, or reading element 1
					// throws ArrayIndexOutOfBoundsException. Font size is fitted to the first line
					// only.
					String[] ScoreStringArr=MyConstants.SCREENSHOOT_BEST_SCORE_TEXT.split("\n");
					oUtilities.setFontSize(
						AssetsLoader.font,
						gameHeight *
						0.8f,
						ScoreStringArr[0]);

					AssetsLoader.font.draw(batcher, ScoreStringArr[0],
						MyConstants.SCREENSHOOTSTARTING_X
						+ (gameHeight * 0.5f)
						- (new GlyphLayout(AssetsLoader.font, ScoreStringArr[0]).width / 2),
						gameHeight
						* 0.83f);

					AssetsLoader.font.draw(batcher, ScoreStringArr[1],
						MyConstants.SCREENSHOOTSTARTING_X
						+ (gameHeight * 0.5f)
						- (new GlyphLayout(AssetsLoader.font, ScoreStringArr[1]).width / 2),
						gameHeight
						* 0.9f);
					// setScale with one value sets both axes to the saved x scale.
					AssetsLoader.font.getData().setScale(OriginalFontSize);

					float height=gameHeight * MyConstants.SCREENSHOOTLOGORATIO_HEIGHT/100;
					float width=(int) (MyConstants.SCREENSHOOTLOGORATIO_WIDTH_TO_HEIGHT*height);


					// The logo turns 30 degrees about its top-left corner, since the origin passed
					// is (0, 0).
					batcher.draw(imgScreenShootLogo,MyConstants.SCREENSHOOTLOGO_X,
						MyConstants.SCREENSHOOTLOGO_Y,
						0,0,
						width,
						height,
						1,1,30);


				}
				// The batch is ended so sprites queued so far are flushed before the dark overlay
				// is filled over them, then restarted for the panel drawn on top.
				if (world.isGameOver() | world.isHighScore()) {
					batcher.end();

					// dim the scene behind the game over panel
					Gdx.gl.glEnable(GL20.GL_BLEND);
					Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,
						GL20.GL_ONE_MINUS_SRC_ALPHA);
					shapeRenderer.begin(ShapeType.Filled);
					shapeRenderer.setColor(0, 0, 0, 0.8f);
					shapeRenderer.rect(0, 0, gameWidth, gameHeight);
					shapeRenderer.end();
					Gdx.gl.glDisable(GL20.GL_BLEND);

					batcher.begin();

					float height=gameHeight * MyConstants.GAMEOVERTEXTRATIO_HEIGHT/100;
					// The width is truncated to an int before the image is centred on the view's
					// middle.
					float width=(int) (MyConstants.GAMEOVERTEXTRATIO_WIDTH_TO_HEIGHT*height);

					batcher.draw(imgGameOver, gameWidth *
						0.5f - width / 2,
						MyConstants.GAMEOVERTEXTSTARTING_Y,
						width,
						height);



					// Each button draws itself with the same batch.
					world.getReplayButton().draw(batcher);
					world.getMenuButton().draw(batcher);
					world.getShareButton().draw(batcher);

					String Score2 = MyConstants.SCORE + world.getScore();
					AssetsLoader.font2.draw(
						batcher,
						Score2,
						gameWidth * 0.5f
						- new GlyphLayout(AssetsLoader.font2, Score2).width / 2,
						MyConstants.SCORETEXT_STARTING_Y);

					String highScore = MyConstants.BEST_SCORE
					+ MySharedPreferences.getInt(
						MyConstants.HIGH_SCORE, 0);

					AssetsLoader.font2.draw(
						batcher,
						highScore,
						gameWidth
						* 0.5f
						- new GlyphLayout(AssetsLoader.font2, highScore).width
						/ 2,
						MyConstants.BESTSCORETEXT_STARTING_Y);

					if (world.isHighScore()) {

						Color OriginalColor = AssetsLoader.font2.getColor().cpy();
						AssetsLoader.font2.setColor(1.0f, 0.0f, 0.0f, 1.0f);
						// x is the centre plus half the best-score width times 1.1, placing the
						// word just past the right end of the centred line; the 0.95 factor on y
						// raises it slightly in this y-down view.
						AssetsLoader.font2.draw(
							batcher,
							"New",
							gameWidth
							* 0.5f
							+ (new GlyphLayout(AssetsLoader.font2, highScore).width / 2)
							* 1.1f,
							MyConstants.BESTSCORETEXT_STARTING_Y * 0.95f);
						AssetsLoader.font2.setColor(OriginalColor);
					}

				}

			} else {
				// While throwing, the bird rotates about its own centre instead of its bounding
				// circle, and the bazooka is drawn only while it reports itself visible.
				batcher.draw(ImgBirdWing4, bird.getX(), bird.getY(),
						bird.getWidth() / 2, bird.getHeight() / 2,
						bird.getWidth(), bird.getHeight(), 1, 1,
						bird.getRotation());
				if (!bazooka.IsNotVisible())
					batcher.draw(ImgBazooka, bazooka.getX(), bazooka.getY(), 0,
							bazooka.getHeight(), bazooka.getWidth(),
							bazooka.getHeight(), 1, 1, -14);
			}

		}
		// Ending the batch flushes every queued sprite into the bound target, which has to happen
		// before the world saves the screenshot below.
		batcher.end();

		// Saving runs only when a buffer was created this frame and not dropped above, so
		// screenshots are never taken while game over or high score holds. The buffer is then
		// unbound and freed in the same frame, so the next frame, on this screen or another, draws
		// to the display.
		if (world.isScreenShoot() && buffer != null) {

			world.saveScreenshot();
			buffer.end();
			buffer.dispose();
			buffer = null;
		}

	}

	/**
	 * Outlines collision shapes in orange for each tree, balloon, the rocket, visible help buttons
	 * and the bird; each group opens and closes its own ShapeRenderer pass.
	 */
	@SuppressWarnings("unused")
	private void drawDevelopmentLines() {
		for (Trees tree : TreesList) {

			if (tree.GetType() == 1) {

				try {
					shapeRenderer.begin(ShapeType.Line);
					shapeRenderer.setColor(Color.ORANGE);

					// The vertex array holds x, y pairs; three segments join points 0-1, 1-2 and
					// 2-0 to close the triangle.
					float[] vertices = tree.getCollisionTriangle1().getVertices();

					shapeRenderer.line(vertices[0], vertices[1], vertices[2],
							vertices[3]);
					shapeRenderer.line(vertices[2], vertices[3], vertices[4],
							vertices[5]);
					shapeRenderer.line(vertices[4], vertices[5], vertices[0],
							vertices[1]);

					shapeRenderer.end();

					shapeRenderer.begin(ShapeType.Line);
					shapeRenderer.setColor(Color.ORANGE);
					float[] vertices2 = tree.getCollisionTriangle2()
							.getVertices();

					shapeRenderer.line(vertices2[0], vertices2[1], vertices2[2],
							vertices2[3]);
					shapeRenderer.line(vertices2[2], vertices2[3], vertices2[4],
							vertices2[5]);
					shapeRenderer.line(vertices2[4], vertices2[5], vertices2[0],
							vertices2[1]);
					shapeRenderer.end();

				} catch (Exception e) {
					shapeRenderer.end();
				}

			}

			else {

				try {
					shapeRenderer.begin(ShapeType.Line);
					shapeRenderer.setColor(Color.ORANGE);
					// Trees of any type other than 1 are outlined as three collision circles.
					shapeRenderer.circle(tree.getCollisionCircle1().x,
							tree.getCollisionCircle1().y,
							tree.getCollisionCircle1().radius);

					shapeRenderer.circle(tree.getCollisionCircle2().x,
							tree.getCollisionCircle2().y,
							tree.getCollisionCircle2().radius);

					shapeRenderer.circle(tree.getCollisionCircle3().x,
							tree.getCollisionCircle3().y,
							tree.getCollisionCircle3().radius);

					shapeRenderer.end();

				} catch (Exception e) {
					shapeRenderer.end();
				}

			}

			// A strip two units high marks the tree's top edge; the batch is begun and ended
			// around it because no shape pass is open at that point.
			batcher.begin();
			batcher.draw(ImgTrunk, tree.getX(), tree.getY(), tree.getWidth(), 2);
			batcher.end();
		}

		// Each balloon shows its two body circles, bomb circle and rope rectangle; an exception
		// skips the rest of that balloon.
		for (Balloon balloon : BalloonList) {
			try {
				shapeRenderer.begin(ShapeType.Line);
				shapeRenderer.setColor(Color.ORANGE);
				shapeRenderer.circle(balloon.getBalloonCircle().x, balloon
						.getBalloonCircle().y, balloon.getBalloonCircle().radius);
				shapeRenderer.circle(balloon.getBalloonCircle2().x, balloon
						.getBalloonCircle2().y, balloon.getBalloonCircle2().radius);
				shapeRenderer.end();

				shapeRenderer.begin(ShapeType.Line);
				shapeRenderer.setColor(Color.ORANGE);
				shapeRenderer.circle(balloon.getBombCircle().x, balloon
						.getBombCircle().y, balloon.getBombCircle().radius);
				shapeRenderer.end();

				shapeRenderer.begin(ShapeType.Line);
				shapeRenderer.setColor(Color.ORANGE);
				shapeRenderer.rect(balloon.getRopeRec().x, balloon.getRopeRec().y,
					balloon.getRopeRec().width, balloon.getRopeRec().height);
				shapeRenderer.end();
			}

			catch (Exception e) {

			}
		}

		try {
			shapeRenderer.begin(ShapeType.Line);
			shapeRenderer.setColor(Color.ORANGE);
			shapeRenderer.circle(rocket.getRocketCircle().x,
					rocket.getRocketCircle().y, rocket.getRocketCircle().radius);
			shapeRenderer.end();
		} catch (Exception e) {
			shapeRenderer.end();
		}

		try {
			// Help button rectangles are outlined only while the button reports itself visible.
			if(world.getHelpForwardButton().isVisible()){
			shapeRenderer.begin(ShapeType.Line);
			shapeRenderer.setColor(Color.ORANGE);
			shapeRenderer.rect(world.getHelpForwardButton().x,
				world.getHelpForwardButton().y, world.getHelpForwardButton().width,
				world.getHelpForwardButton().height);
			shapeRenderer.end();
		}

		if(world.getHelpBackButton().isVisible()){
			shapeRenderer.begin(ShapeType.Line);
			shapeRenderer.setColor(Color.ORANGE);
			shapeRenderer.rect(world.getHelpBackButton().x,
				world.getHelpBackButton().y, world.getHelpBackButton().width,
				world.getHelpBackButton().height);
			shapeRenderer.end();
		}

		} catch (Exception e) {
			shapeRenderer.end();
		}
		try {
			shapeRenderer.begin(ShapeType.Line);
			shapeRenderer.setColor(Color.ORANGE);
			// Both bird bounding circles are drawn in one pass.
			shapeRenderer.circle(bird.getBoundingCircle().x, bird
					.getBoundingCircle().y, bird.getBoundingCircle().radius);
			shapeRenderer.circle(bird.getBoundingCircle2().x, bird
					.getBoundingCircle2().y,
					bird.getBoundingCircle2().radius);
			shapeRenderer.end();
		} catch (Exception e) {
			shapeRenderer.end();
		}

	}
}
