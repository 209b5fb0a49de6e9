/*
 * A scrolling tree obstacle whose vertical position and shape type are drawn at random when it is
 * built, reset or restarted. Type 0 collides through three circles and any other type through two
 * triangles. update rebuilds the shapes matching the current Type after each move, so a new Type
 * takes effect on the next update. collides tests both of the bird's bounding circles against
 * those shapes.
 */
package com.peltanor.gameobjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.peltanor.helpers.MyConstants;

import java.util.Random;

public class Trees extends Enemy {

    private Random r;
    private Circle CollisionCircle1, CollisionCircle2, CollisionCircle3;
    private Polygon CollisionTriangle1, CollisionTriangle2;
    int Type, ScreenHeight;


    public Trees(float x, float y, float scrollSpeed, int screenHeight) {
        super(x, y, scrollSpeed);
        CollisionCircle1 = new Circle();
        CollisionCircle2 = new Circle();
        CollisionCircle3 = new Circle();
        ScreenHeight = screenHeight;
        height = ScreenHeight * MyConstants.TREERATIO_HEIGHT / 100;
        width = (int) (height * MyConstants.TREERATIO_WIDTH_TO_HEIGHT);
        r = new Random();
        position.y = GetRandomHeight();
        Type = r.nextInt(2);

    }


    @Override
    public void update(float delta) {
        super.update(delta);
        if (Type == 0) {
            // With width 100 and height 200, the circles are centred at (x+19, y+100), (x+57,
            // y+75) and (x+81, y+95), with radii 18.5, 23.5 and 18.5.
            CollisionCircle1.set(position.x + width * 0.19f, position.y + height / 2, (width / 2) * 0.37f);
            CollisionCircle2.set(position.x + width * 0.57f, position.y + (height / 2) * 0.75f, (width / 2) * 0.47f);
            CollisionCircle3.set(position.x + width * 0.81f, position.y + (height / 2) * 0.95f, (width / 2) * 0.37f);
        } else {
            // The upper triangle has its apex at top centre and its base at 52% of the height,
            // from 20% to 80% of the width. The lower triangle has its apex at 10% of the height
            // and spans the full bottom edge.
            CollisionTriangle1 = new Polygon(new float[]{position.x + width / 2, position.y,
                    position.x + width * 0.2f, position.y + height * 0.52f, position.x + width * 0.8f, position.y + height * 0.52f});

            CollisionTriangle2 = new Polygon(new float[]{position.x + width / 2, position.y + height * 0.1f,
                    position.x, position.y + height, position.x + width, position.y + height});
        }

    }

    @Override
    public void reset(float newX) {
        super.reset(newX);
        position.y = GetRandomHeight();
        Type = r.nextInt(2);


    }

    /**
     * y is ScreenHeight - MaxTreesHeight plus a random offset below MaxTreesHeight - height;
     * screen 1000, TREEMAX_HEIGHT 50 and height 200 give y in [500, 800). When the tree is as tall
     * as the band, the offset is below 90% of the band instead. Random.nextInt rejects a bound of
     * 0, so that band must be at least 2.
     */
    private int GetRandomHeight() {
        int MaxTreesHeight = ScreenHeight * MyConstants.TREEMAX_HEIGHT / 100;
        if (MaxTreesHeight - height > 0)
            return (ScreenHeight - MaxTreesHeight + r.nextInt(MaxTreesHeight - height));
        else
            return (ScreenHeight - MaxTreesHeight + r.nextInt((int) (MaxTreesHeight * .9)));

    }


    public boolean collides(Bird bird) {
        boolean collided = false;
        // Trees still entirely right of the bird's right edge skip the shape tests.
        if (position.x < ((bird.getX() + bird.getWidth()))) {
            if (Type == 0) {
                if (Intersector.overlaps(bird.getBoundingCircle(), CollisionCircle1) ||
                        Intersector.overlaps(bird.getBoundingCircle(), CollisionCircle2) ||
                        Intersector.overlaps(bird.getBoundingCircle(), CollisionCircle3) ||
                        Intersector.overlaps(bird.getBoundingCircle2(), CollisionCircle1) ||
                        Intersector.overlaps(bird.getBoundingCircle2(), CollisionCircle2) ||
                        Intersector.overlaps(bird.getBoundingCircle2(), CollisionCircle3)) {
                    collided = true;
                }
            } else if (overlaps(bird.getBoundingCircle(), CollisionTriangle1) || overlaps(bird.getBoundingCircle(), CollisionTriangle2)
                    || overlaps(bird.getBoundingCircle2(), CollisionTriangle1) || overlaps(bird.getBoundingCircle2(), CollisionTriangle2)) {
                collided = true;
            }
        }
        return collided;
    }

    // Tests the circle against each edge of the polygon, the first edge closing from the last vertex
    private boolean overlaps(Circle circle, Polygon polygon) {
        boolean hit = false;
        if (polygon != null) {
            // Only edges are tested, so a circle lying wholly inside the triangle without reaching
            // an edge gives false. intersectSegmentCircle takes the squared radius.
            float[] transformedVertices = polygon.getTransformedVertices();
            Vector2 center = new Vector2(circle.x, circle.y);
            float squareRadius = circle.radius * circle.radius;
            // For a triangle's six floats, i takes 0, 2 and 4, giving edges v2-v0, v0-v1 and
            // v1-v2.
            for (int i = 0; i < transformedVertices.length; i += 2) {
                if (i == 0) {
                    if (Intersector.intersectSegmentCircle(
                            new Vector2(transformedVertices[transformedVertices.length - 2],
                                    transformedVertices[transformedVertices.length - 1]),
                            new Vector2(transformedVertices[i], transformedVertices[i + 1]),
                            center, squareRadius)) {
                        hit = true;
                        break;
                    }
                } else {
                    if (Intersector.intersectSegmentCircle(
                            new Vector2(transformedVertices[i - 2], transformedVertices[i - 1]),
                            new Vector2(transformedVertices[i], transformedVertices[i + 1]),
                            center, squareRadius)) {

                        hit = true;
                        break;
                    }
                }

            }
        }
        return hit;
    }

    /**
     * A fresh Random is drawn, and the passed y is replaced by a new random height.
     */
    @Override
    public void onRestart(float x, float y, float scrollSpeed) {
        super.onRestart(x, y, scrollSpeed);
        r = new Random();
        position.y = GetRandomHeight();
        Type = r.nextInt(2);

    }

    public int GetType() {
        return Type;
    }

    public Circle getCollisionCircle1() {
        return CollisionCircle1;
    }

    public Circle getCollisionCircle2() {
        return CollisionCircle2;
    }

    public Circle getCollisionCircle3() {
        return CollisionCircle3;
    }

    /**
     * This is null until update has run with a Type other than 0.
     */
    public Polygon getCollisionTriangle1() {
        return CollisionTriangle1;
    }

    public Polygon getCollisionTriangle2() {
        return CollisionTriangle2;
    }

    @Override
    public void setScrollSpeed(float scrollSpeed) {
        super.setScrollSpeed(scrollSpeed);
    }
}
