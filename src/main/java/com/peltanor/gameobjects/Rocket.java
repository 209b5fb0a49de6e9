/*
 * An enemy that hits the bird through one circle placed inside its box, rebuilt after every move,
 * with its size taken from screen height. Collide holds the last hit result, which isBoom also
 * returns, until onRestart clears it.
 */
package com.peltanor.gameobjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.peltanor.helpers.MyConstants;

public class Rocket extends Enemy {

    private Circle RocketCircle;
    private boolean Collide = false;
    private int ScreenHeight, screenWidth;

    public Rocket(float x, float y, float scrollSpeed, int screenHeight, int screenWidth, Bird bird) {
        super(x, y, scrollSpeed);
        ScreenHeight = screenHeight;
        this.screenWidth = screenWidth;
        height = (ScreenHeight * MyConstants.ROCKETRATIO_HEIGHT / 100);
        width = (int) (height * MyConstants.ROCKETRATIO_WIDTH_TO_HEIGHT);
        RocketCircle = new Circle();
    }


    @Override
    public void update(float delta) {
        super.update(delta);
        RocketCircle.set(position.x + width * 0.35f, position.y + height * 0.55f, width * 0.27f);
    }

    public boolean collides(Bird bird) {
        // The shape test runs only once the rocket's left edge is left of the bird's right edge;
        // before that, the previous result is returned.
        if (position.x < (bird.getX() + bird.getWidth())) {
            Collide = Intersector.overlaps(bird.getBoundingCircle(), RocketCircle) || Intersector.overlaps(bird.getBoundingCircle2(), RocketCircle);
        }
        return Collide;
    }

    public boolean isBoom() {
        return Collide;
    }

    @Override
    public void onRestart(float x, float y, float scrollSpeed) {
        super.onRestart(x, y, scrollSpeed);
        Collide = false;
    }

    @Override
    public boolean IsNotVisible() {
        // The rocket is visible only while part of it lies between x 0 and screenWidth, so at x ==
        // screenWidth it counts as hidden.
        if (getTailX() > 0 && position.x < screenWidth)
            return false;
        else
            return true;
    }

    public Circle getRocketCircle() {
        return RocketCircle;
    }

}
