/*
 * Models a gate building drawn as three parts: a central grid and two corner pieces. updateBounds
 * builds the footprint and these parts from position, width, height and orientation. Each update
 * checks the units of every enemy player and sets the open flag, which the grid reads when it
 * draws. getNearbyWalls measures from the two corners to find the owner's walls that touch the
 * gate.
 */
package app.game.building;

import app.board.Player;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import game.map.World;
import game.unit.Unit;
import java.util.ArrayList;

/**
 * Defines a Gate Object
 */
public class Gate extends Building {
    /**
     * These parts are assigned only in updateBounds, which builds new objects on each call, so a
     * part taken from a getter before a later call is no longer part of the current layout.
     */
    private GatePart leftCorner, rightCorner;
    private GatePart grid;
    private Rectangle leftBounds, rightBounds;
    /**
     * The grid reads this flag at draw time to choose between the open and closed sprite.
     */
    private boolean open;

    /**
     * Creates a {@code Gate} at the given position using the given parameters
     *
     * @param world       The current world
     * @param player      The owner of the gate
     * @param position    The starting position
     * @param life        The starting life of the building
     * @param orientation The direction the building faces on the map
     * @param buildProgress The construction progress, at most the type's max life
     */
    public Gate(World world, Player player, Vector2 position, int life, Orientation orientation, int buildProgress) {
        super(world, player, position, BuildingType.GATE, life, orientation, buildProgress);
        // The gate starts open, and update decides the state again on every tick.
        setOpen();
    }

    /**
     * Stops at the first unit closer than 64 from any enemy player; a unit at exactly 64 does not
     * count.
     */
    private boolean hasNearbyEnemy() {
        for (Player pl : world.getPlayers()) {
            // only units of players hostile to the owner are considered
            if (!pl.isEnemyOf(player))
                continue;

            for (Unit unit : pl.getEntities()) {
                if (distanceTo(unit) < 64)
                    return true;
            }
        }
        return false;
    }
    @Override
    public float getMaxDistance() { return 999999; }
    @Override
    public float getSize() {
        return player.getController().closedGateSprites[orientation.getValue() - 1].getHeight();
    }

    @Override
    public void drawFinished(SpriteBatch batch) {
        // The parts are drawn in this order so the left corner lands on top of the grid and the
        // grid lands on top of the right corner.
        rightCorner.drawFinished(batch);
        grid.drawFinished(batch);
        leftCorner.drawFinished(batch);
    }

    @Override
    public void drawScaffold(SpriteBatch batch) {

    }

    @Override
    public void drawSprite(SpriteBatch batch) {
        if(isVisible())
            drawBody(batch);

        if(selected)
            drawSelection(batch, getScreenX(), getScreenY(), 128f, 8f);
    }
    @Override
    public void drawConstructing(SpriteBatch batch) {

    }
    @Override
    protected void drawBody(SpriteBatch batch)
    {
        batch.draw(getGame().getAssets().gateBodies[orientation.getValue()-1], getX(), getY());
    }
    @Override
    public void drawAt(SpriteBatch batch, float x, float y) {
        batch.draw(getGame().getAssets().gateSprites[0], x, y);
    }

    @Override
    protected void updateBounds() {
        // The box is centered on position: with position (100, 100), width 160 and height 32 it
        // starts at (20, 84).
        bounds = new Rectangle(position.x - width / 2f, position.y - height / 2f, width, height);

        grid = new GateGrid(this, new Vector2(position.x, position.y));

        GatePart rightPart, leftPart;
        // A west-facing gate places both 32 by 32 corner boxes along the minimum-y edge, one at
        // each x end. Every other orientation places them along the minimum-x edge, one at each y
        // end. Each corner part sits at its box center, 16 in from both edges, which gives (36,
        // 100) and (164, 100) for the west example above.
        if (orientation == Orientation.WEST) {
            leftBounds = new Rectangle(position.x - width / 2f, position.y - height / 2f, 32f, 32f);
            rightBounds = new Rectangle(position.x + width / 2f - 32f, position.y - height / 2f, 32f, 32f);
            leftPart = new GateCorner(this, new Vector2(position.x - width / 2f + 16f, position.y - height / 2f + 16f));
            rightPart = new GateCorner(this, new Vector2(position.x + width / 2f - 16f, position.y - height / 2f + 16f));
        } else {
            leftBounds = new Rectangle(position.x - width / 2f, position.y - height / 2f, 32f, 32f);
            rightBounds = new Rectangle(position.x - width / 2f, position.y + height / 2f - 32f, 32f, 32f);
            leftPart = new GateCorner(this, new Vector2(position.x - width / 2f + 16f, position.y - height / 2f + 16f));
            rightPart = new GateCorner(this, new Vector2(position.x - width / 2f + 16f, position.y + height / 2f - 16f));
        }
        rightCorner = rightPart;
        leftCorner = leftPart;
    }

    public void setOpen() { open = true; }

    public GatePart getLeftCorner() { return leftCorner; }

    /**
     * Closes whenever any enemy unit is near and reopens as soon as none is, with no delay between
     * the two.
     */
    @Override
    public void update(float deltaTime) {
        if (hasNearbyEnemy()) {
            close();
        } else
            setOpen();
    }

    public GatePart getRightCorner() { return rightCorner; }

    public GatePart getGrid() { return grid; }

    public ArrayList<Wall> getNearbyWalls() {
        ArrayList<Wall> list = new ArrayList<>();
        // A wall within 32 of both corners is added twice, once for each corner.
        for (Building b : player.getUnits()) {
            if (b.getType() == BuildingType.WALL && !equals(b)) {
                if (getLeftCorner().distanceTo(b) <= 32)
                    list.add((Wall) b);
                if (getRightCorner().distanceTo(b) <= 32)
                    list.add((Wall) b);
            }
        }
        return list;
    }

    public boolean isOpen() { return open; }
    public void close() { open = false; }

    @Override
    public TextureRegion[] getSprites() {
        return getGame().getAssets().gateSprites;
    }
}
