/*
 * Moves the scrolling obstacles of a run, recycles them and checks them for hits: a row of trees,
 * a row of balloons, a bazooka and a rocket. The constructor lays trees and balloons out left to
 * right, each a fixed gap after the one before. Each frame step advances them, then moves any
 * piece that has left view to just behind its predecessor in list order, with the first wrapping
 * to the last. updateRUNNING also scores elapsed time and gates the rocket. Balloon heights are
 * read from tree positions, so trees are always placed first.
 */
package com.peltanor.gameobjects;

import com.peltanor.gameworld.GameWorld;
import com.peltanor.helpers.MyConstants;

import java.util.ArrayList;

public class MovementHandler {


    private GameWorld gameWorld;
    private ArrayList<Trees> TreesList;
    private ArrayList<Balloon> BalloonList;
    private int ScreenHeight, ScreenWidth;
    private Bazooka bazooka;
    private float TimeSinceLastScore = 0, BirdTopTime = 0;
    private Rocket rocket;
    private Bird bird;


    public MovementHandler(GameWorld gameWorld, int screenHeight, int ScreenWidth, Bird bird) {
        this.ScreenHeight = screenHeight;
        this.ScreenWidth = ScreenWidth;
        this.bird = bird;
        this.gameWorld = gameWorld;
        TreesList = new ArrayList<Trees>();
        // Tree width is a percentage of screen height times the width-to-height ratio; with a
        // height of 1000, TREERATIO_HEIGHT 20 and a width ratio of 0.5, trees are 100 wide.
        float Treewidth = ((ScreenHeight * MyConstants.TREERATIO_HEIGHT) / 100) * MyConstants.TREERATIO_WIDTH_TO_HEIGHT;
        // The count is enough trees to span the width plus two spares: an 800-wide screen with
        // 100-wide trees gives 8 + 2 = 10.
        int TreesCount = (int) Math.ceil(ScreenWidth / Treewidth) + 2;
        float TreeX = 0;
        // creating array of moving Trees
        for (int i = 0; i < TreesCount; i++) {
            if (i == 0)
                TreeX = 0;
            else
                TreeX = TreesList.get(i - 1).getTailX() + MyConstants.TREES_GAP;
            TreesList.add(new Trees(TreeX, 0, MyConstants.BACKGROUND_SPEED, ScreenHeight));
        }
        // creating array of moving balloons
        BalloonList = new ArrayList<Balloon>();
        float BalloonX = 0;
        // Balloons begin at one and a half screen widths and chain by BALLOON_GAP. Each takes its
        // height from the tree spanning its left edge, or from GetTreeHeight's default when no
        // tree does.
        for (int i = 0; i < MyConstants.BALLOONS_COUNT; i++) {
            if (i == 0)
                BalloonX = ScreenWidth * 1.5f;
            else
                BalloonX = BalloonList.get(i - 1).getTailX() + MyConstants.BALLOON_GAP;
            BalloonList.add(new Balloon(BalloonX, 0, MyConstants.BACKGROUND_SPEED, ScreenHeight, GetTreeHeight(ScreenHeight, (int) BalloonX), bird));
        }
        bazooka = new Bazooka(MyConstants.BAZOOKASTARTING_X, MyConstants.BAZOOKASTARTING_Y, screenHeight, MyConstants.BACKGROUND_SPEED);
        // The rocket waits at x = ScreenWidth, where Rocket.IsNotVisible reports it hidden, so it
        // is not updated until IsLaunchRocket returns true.
        rocket = new Rocket(ScreenWidth, 0, MyConstants.BACKGROUND_SPEED, screenHeight, ScreenWidth, bird);


    }


    /**
     * Everything moves first, then off-view pieces are recycled against the positions already
     * updated this frame.
     */
    public void updateRUNNING(float delta, Bird bird) {
        TimeSinceLastScore += delta;
        for (Trees Tree : TreesList) {
            Tree.update(delta);
        }
        for (Balloon balloon : BalloonList) {
            balloon.update(delta);
        }
        if (!bazooka.IsNotVisible()) {
            bazooka.update(delta);
        }
        if (IsLaunchRocket(delta)) {
            rocket.update(delta);
        }
        // Tree i goes TREES_GAP after tree i-1, and tree 0 goes after the last tree, which this
        // pass has not yet touched.
        for (int i = 0; i < TreesList.size(); i++) {
            if (TreesList.get(i).IsNotVisible()) {
                int index;
                if (i == 0)
                    index = TreesList.size() - 1;
                else
                    index = i - 1;
                TreesList.get(i).reset(TreesList.get(index).getTailX() + MyConstants.TREES_GAP);

            }
        }
        float BalloonX = 0;
        int index;
        for (int i = 0; i < BalloonList.size(); i++) {
            if (BalloonList.get(i).IsNotVisible()) {
                if (i == 0)
                    index = BalloonList.size() - 1;
                else
                    index = i - 1;
                BalloonX = BalloonList.get(index).getTailX() + MyConstants.BALLOON_GAP;
                // The new balloon's height comes from the tree under its centre, taken as the new
                // left edge plus half of the previous balloon's width.
                BalloonList.get(i).reset(BalloonX, GetTreeHeight(ScreenHeight, (int) BalloonX + BalloonList.get(index).getWidth() / 2), bird);
            }
        }
        if (rocket.IsNotVisible()) {
            rocket.reset(ScreenWidth);
        }
        // One point is scored per SCORE_DISTANCE of elapsed time and any overshoot is dropped: at
        // 0.4 per frame and a threshold of 1, the totals 0.4, 0.8 and 1.2 score on the third frame
        // and then restart from 0.
        if (TimeSinceLastScore > MyConstants.SCORE_DISTANCE) {
            TimeSinceLastScore = 0;
            gameWorld.addScore(1);
        }


    }


    /**
     * Trees take the given scroll speed before moving, and the bazooka moves while it is visible.
     * Balloons, the rocket and the score timer are left untouched, and trees are recycled as in
     * updateRUNNING.
     */
    public void updateTHROWING_BIRD_UpDown(float delta, Bird bird, float scrollSpeed) {
        for (Trees Tree : TreesList) {
            Tree.setScrollSpeed(scrollSpeed);
            Tree.update(delta);
        }
        if (!bazooka.IsNotVisible()) {
            bazooka.update(delta);
        }

        for (int i = 0; i < TreesList.size(); i++) {
            if (TreesList.get(i).IsNotVisible()) {
                int index;
                if (i == 0)
                    index = TreesList.size() - 1;
                else
                    index = i - 1;
                TreesList.get(i).reset(TreesList.get(index).getTailX() + MyConstants.TREES_GAP);

            }
        }

    }

    public void updateTHROWING_BIRD(float delta, Bird bird, float scrollSpeed) {
        for (Trees Tree : TreesList) {
            Tree.setScrollSpeed(scrollSpeed);
            Tree.update(delta);
        }
        if (!bazooka.IsNotVisible()) {
            bazooka.update(delta);
        }

        for (int i = 0; i < TreesList.size(); i++) {
            if (TreesList.get(i).IsNotVisible()) {
                int index;
                if (i == 0)
                    index = TreesList.size() - 1;
                else
                    index = i - 1;
                TreesList.get(i).reset(TreesList.get(index).getTailX() + MyConstants.TREES_GAP);

            }
        }

    }

    /**
     * Returns the y of the first tree whose span from x to tail contains PosX, truncated to a
     * whole number. Otherwise it returns the smallest y GetRandomHeight can give a tree, e.g. 1000
     * - 40% of 1000 = 600.
     */
    private float GetTreeHeight(int ScreenHeight, int PosX) {
        float TreeHeight = ScreenHeight - ((MyConstants.TREEMAX_HEIGHT * ScreenHeight) / 100);
        for (Trees tree : TreesList) {
            if (tree.getX() <= PosX && PosX <= tree.getTailX()) {
                TreeHeight = (int) tree.getY();
                break;
            }
        }

        return TreeHeight;
    }

    /**
     * Checks balloons, then trees, then the rocket, and stops at the first hit. Rocket.collides,
     * which updates the boom flag, therefore runs only when no balloon or tree was hit.
     */
    public boolean collides(Bird bird) {
        for (Balloon balloon : BalloonList) {
            if (balloon.collides(bird)) {
                return true;
            }
        }
        for (Trees tree : TreesList) {
            if (tree.collides(bird)) {
                return true;
            }
        }
        if (rocket.collides(bird))
            return true;
        else
            return false;
    }


    public void Stop() {

        for (Balloon balloon : BalloonList) {
            balloon.Stop();
        }
        for (Trees tree : TreesList) {
            tree.Stop();
        }
    }

    /**
     * Returns the existing objects to the constructor's layout. Trees are restarted before
     * balloons so that GetTreeHeight reads their new positions.
     */
    public void onRestart() {
        TimeSinceLastScore = 0;

        float TreeX = 0;
        for (int i = 0; i < TreesList.size(); i++) {
            if (i == 0)
                TreeX = 0;
            else
                TreeX = TreesList.get(i - 1).getTailX() + MyConstants.TREES_GAP;
            TreesList.get(i).onRestart(TreeX, 0, MyConstants.BACKGROUND_SPEED);
        }

        float BalloonX = 0;
        for (int i = 0; i < MyConstants.BALLOONS_COUNT; i++) {
            if (i == 0)
                BalloonX = ScreenWidth * 1.5f;
            else
                BalloonX = BalloonList.get(i - 1).getTailX() + MyConstants.BALLOON_GAP;
            BalloonList.get(i).onRestart(BalloonX, 0, MyConstants.BACKGROUND_SPEED, GetTreeHeight(ScreenHeight, (int) BalloonX), bird);
        }
        bazooka.onRestart(MyConstants.BAZOOKASTARTING_X, MyConstants.BAZOOKASTARTING_Y, MyConstants.BACKGROUND_SPEED);
        rocket.onRestart(ScreenWidth, 0, MyConstants.BACKGROUND_SPEED);

    }

    // The rocket flies while it is on screen, or once the bird has stayed at the top long enough
    private boolean IsLaunchRocket(float delta) {
        if (bird.getY() <= 0) {
            BirdTopTime += delta;
        } else {
            BirdTopTime = 0;
        }
        // Only consecutive frames at y 0 or less count, and reaching the threshold clears the
        // counter. A 2-second threshold at 0.5 per frame fires on the fourth frame at the top.
        // After that, the rocket's own visibility keeps it updating.
        if (BirdTopTime >= MyConstants.ROCKETLAUNCH_TIME || !rocket.IsNotVisible()) {
            BirdTopTime = 0;
            return true;
        } else
            return false;
    }

    public ArrayList<Balloon> getBalloonList() {
        return BalloonList;
    }

    public ArrayList<Trees> getTreesList() {
        return TreesList;
    }

    public Bazooka getBazooka() {
        return bazooka;
    }

    public Rocket getRocket() {
        return rocket;
    }

}
