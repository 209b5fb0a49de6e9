/*
 * Moves the player bird in one of three modes: player-controlled flight, a timed up-and-down arc,
 * and a climb to a fixed end height. Each mode adds acceleration to velocity and velocity to
 * position every frame. Decreasing y is upward, since moving up sets a negative acceleration. Each
 * mode clamps position, rebuilds a body circle and a smaller head circle that obstacles test for
 * collision, and keeps the tilt within ±20. PlayFlapping pauses or resumes one looping sound to
 * match.
 */
package com.peltanor.gameobjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.peltanor.helpers.AssetsLoader;
import com.peltanor.helpers.MyConstants;
import com.peltanor.helpers.MySharedPreferences;

public class Bird {

	public static final String ColorName = "f634gsr24575daeg";
	public static final String ColorIndex = "hf6s9b1q";
	public static final String Colortext = "AES/CBC/PKCS5Padding";

	private Vector2 position;
	private Vector2 velocity;
	private Vector2 acceleration;

	private float rotation; // For handling bird rotation
	private int width;
	private int height;

	private int ScreenHeight;
	private int ScreenWidth;

	private Boolean IsMovingup = false;

	private Circle BoundingCircle, BoundingCircle2;

	private boolean Dead = false;

	private boolean isPlaying = false;

	private long FlappingId = 0;

	public Bird(int x, int y, int screenHeight, int screenwidth) {

		height = (MyConstants.BIRDRATIO_HEIGHT * screenHeight) / 100;
		width = (int) (height * MyConstants.BIRDRATIO_WIDTH_TO_HEIGHT);

		ScreenHeight = screenHeight;
		ScreenWidth = screenwidth;

		position = new Vector2(x, y);
		velocity = new Vector2(0, 0);
		acceleration = new Vector2(0, 460);

		BoundingCircle = new Circle();
		BoundingCircle2 = new Circle();
	}

	public void updateRUNNING(float delta, float scrollSpeed) {
		// Speeds are screen heights per 60 frames of 0.016 s: a 960-pixel screen with a time of 1
		// gives 960 / 60 = 16 per frame, or 1000 per second.
		float MaxFallingSpeed = (ScreenHeight / (60 * MyConstants.BIRD_FALLING_TIME))/0.016f;
		float MaxFlyingSpeed = (ScreenHeight / (60 * MyConstants.BIRD_FLYING_TIME))/0.016f;

		if (!IsMovingup) {
			PlayFlapping(false);
			// Both directions use the magnitude 2 × flying speed / time; only the sign and the
			// time constant differ.
			acceleration.y = 2 * MaxFlyingSpeed
					/ MyConstants.BIRD_FALLING_ACCELERATION_TIME;
		} else {
			PlayFlapping(true);
			acceleration.y = -(2 * MaxFlyingSpeed / MyConstants.BIRD_FLYING_ACCELERATION_TIME);
		}
		// At the end x the bird is pinned there and stops scrolling, so velocity.x below becomes
		// 0.
		if (position.x >= (MyConstants.THROWING_BIRDENDING_X)) {
			position.x = (MyConstants.THROWING_BIRDENDING_X);
			scrollSpeed = 0;
		}

		velocity.x = scrollSpeed;

		velocity.add(acceleration.cpy().scl(delta));

		if (velocity.y > MaxFallingSpeed) {
			velocity.y = MaxFallingSpeed;
		}
		if (velocity.y < -MaxFlyingSpeed) {
			velocity.y = -MaxFlyingSpeed;
		}
		// Applied after the speed limits, so a dead bird keeps its horizontal motion but loses
		// vertical motion.
		if (Dead) {
			velocity.y = 0;
		}
		position.add(velocity.cpy().scl(delta));

		// The bird may go 40% of its height past the upward edge, where its vertical speed is
		// cancelled; the downward limit keeps its whole height on screen.
		if (position.y < -(height * 0.4)) {
			position.y = (float) -(height * 0.4);
			velocity.y = 0;
		}
		if (position.y > ScreenHeight - height) {
			position.y = ScreenHeight - height;
		}
		if (position.x >= ScreenWidth) {
			position.x = ScreenWidth;
		}
		if (position.x <= 0) {
			position.x = 0;
		}

		// The head circle below sits 0.43 width from the body centre at about 20°, 0.939 and 0.342
		// being cos 20° and sin 20°, on the side that matches the tilt.
		BoundingCircle.set(position.x + width * 0.55f, position.y + height
				* 0.52f, width * 0.33f);

		// Falling without input tilts down at 600 per second up to 20; otherwise the tilt heads
		// toward -20.
		if (velocity.y >= 0 && !IsMovingup) {
			rotation += 600 * delta;

			if (rotation > 20) {
				rotation = 20;
			}
			BoundingCircle2.set(BoundingCircle.x - width * 0.43f * 0.939f,
					BoundingCircle.y - height * 0.04f - width * 0.43f * 0.342f,
					width * 0.13f);

		} else {
			rotation -= 600 * delta;

			if (rotation < -20) {
				rotation = -20;
			}
			BoundingCircle2.set(
					BoundingCircle.x - width * 0.43f * 0.939f,
					BoundingCircle.y - height * 0.04f + width * 0.43f * 0.342f,
					width * 0.13f);
		}
	}

	public void updateTHROWING_BIRD_UpDown(float delta,
			float throwing_Bird_TotalTime, float scrollSpeed) {

		float FallingSpeed = (ScreenHeight / (60 * MyConstants.THROWING_BIRD_FALLING_TIME))/0.016f;
		float FlyingSpeed = (ScreenHeight / (60 * MyConstants.THROWING_BIRD_FLYING_TIME))/0.016f;

		// While the given time exceeds half of THROWING_BIRD_TOTALTIME the acceleration points
		// downward, otherwise upward.
		if (throwing_Bird_TotalTime > (MyConstants.THROWING_BIRD_TOTALTIME * 0.5)) {
			acceleration.y = 2 * FlyingSpeed
					/ MyConstants.BIRD_FALLING_ACCELERATION_TIME;
		} else {
			acceleration.y = -(2 * FlyingSpeed / MyConstants.BIRD_FLYING_ACCELERATION_TIME);
		}

		// Unlike the other modes, x is not pinned at the end x; scrolling stops only for a
		// positive speed.
		if (scrollSpeed > 0 && (position.x >= (MyConstants.THROWING_BIRDENDING_X))) {
			scrollSpeed = 0;
		}

		velocity.x = scrollSpeed;

		velocity.add(acceleration.cpy().scl(delta));

		if (velocity.y > FallingSpeed) {
			velocity.y = FallingSpeed;
		}
		if (velocity.y < -FlyingSpeed) {
			velocity.y = -FlyingSpeed;
		}

		position.add(velocity.cpy().scl(delta));

		if (position.y < -(0.4 * height)) {
			position.y = (float) -(0.4 * height);
			velocity.y = 0;
		}
		if (position.y > ScreenHeight - height) {
			position.y = ScreenHeight - height;
		}
		if (position.x < (MyConstants.BIRDSTARTING_X)) {
			position.x = MyConstants.BIRDSTARTING_X;
		}
		BoundingCircle.set(position.x + width * 0.55f, position.y + height
				* 0.52f, width * 0.33f);

		if (velocity.y >= 0 && !IsMovingup) {
			rotation += 600 * delta;

			if (rotation > 20) {
				rotation = 20;
			}
			BoundingCircle2.set(BoundingCircle.x - width * 0.43f * 0.939f,
					BoundingCircle.y - height * 0.04f - width * 0.43f * 0.342f,
					width * 0.13f);

		} else {
			rotation -= 600 * delta;

			if (rotation < -20) {
				rotation = -20;
			}
			BoundingCircle2.set(
					BoundingCircle.x - width * 0.43f * 0.939f,
					BoundingCircle.y - height * 0.04f + width * 0.43f * 0.342f,
					width * 0.13f);
		}
	}

	public void updateTHROWING_BIRD(float delta, float scrollSpeed) {
		float FlyingSpeed = (ScreenHeight / (60 * MyConstants.THROWING_BIRD_FLYING_TIME))/0.016f;
		// Always accelerates upward and stops at THROWING_BIRDENDING_Y with vertical speed zeroed;
		// the tilt always heads to -20.
		acceleration.y = -(2 * (FlyingSpeed) / MyConstants.BIRD_FLYING_ACCELERATION_TIME);

		if (position.x >= (MyConstants.THROWING_BIRDENDING_X)) {
			position.x = MyConstants.THROWING_BIRDENDING_X;
			scrollSpeed = 0;
		}

		velocity.x = scrollSpeed;

		velocity.add(acceleration.cpy().scl(delta));

		if (velocity.y < -FlyingSpeed) {
			velocity.y = -FlyingSpeed;
		}

		position.add(velocity.cpy().scl(delta));

		if (position.y <= MyConstants.THROWING_BIRDENDING_Y) {
			position.y = MyConstants.THROWING_BIRDENDING_Y;
			velocity.y = 0;
		}
		if (position.y > ScreenHeight - height) {
			position.y = ScreenHeight - height;
		}
		BoundingCircle.set(position.x + width * 0.55f, position.y + height
				* 0.52f, width * 0.33f);

		rotation -= 600 * delta;

		if (rotation < -20) {
			rotation = -20;
		}
		BoundingCircle2.set(
				BoundingCircle.x - width * 0.43f * 0.939f,
				BoundingCircle.y - height * 0.04f + width * 0.43f * 0.342f,
				width * 0.13f);

	}

	public void SetMovingUp(Boolean IsUp) {
		System.out.println("---------------- moving Up = " + IsUp);

		// Clears any fall speed so upward acceleration acts from rest at once.
		if (IsUp) {
			velocity.y = 0;
		}

		IsMovingup = IsUp;
	}

	public void PlayFlapping(boolean flapping) {
		// Muted games skip sound. The first flap starts the loop and keeps its id, later flaps
		// resume it and releases pause it; isPlaying stops per-frame calls from repeating either
		// step.
		if (!MySharedPreferences.getBoolean(MyConstants.IS_MUTE, false)) {

			if (flapping) {
				if (!isPlaying) {
					if (FlappingId == 0) {
						FlappingId = AssetsLoader.soundFlapping.loop();
					} else {
						AssetsLoader.soundFlapping.resume(FlappingId);
					}
					isPlaying = true;
				}

			} else {
				if (isPlaying) {
					AssetsLoader.soundFlapping.pause(FlappingId);

					isPlaying = false;
				}
			}
			System.out.println(FlappingId);
		}
	}

	/**
	 * Stops every instance of the sound and forgets the loop, so the next flap starts a new one.
	 */
	public void stopFlapping() {
		AssetsLoader.soundFlapping.stop();
		FlappingId = 0;
		isPlaying = false;
	}

	public void onRestart(int x, int y) {
		position = new Vector2(x, y);
		velocity = new Vector2(0, 0);
		acceleration = new Vector2(0, 460);
		// Restarts tilted fully up and pauses any flapping sound left from the previous run.
		rotation = -20;
		IsMovingup = false;
		Dead = false;
		PlayFlapping(false);
	}

	public Boolean IsMovingup() {
		return IsMovingup;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getRotation() {
		return rotation;
	}

	public Circle getBoundingCircle() {
		return BoundingCircle;
	}

	public Circle getBoundingCircle2() {
		return BoundingCircle2;
	}

	public boolean isDead() {
		return Dead;
	}

	public void setDead(boolean dead) {
		PlayFlapping(false);
		this.Dead = dead;
	}

	public void setVelocityX(float velocityX) {
		velocity.x = velocityX;
	}

}
