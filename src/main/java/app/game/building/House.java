package app.game.building;

import app.board.Player;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import game.map.World;

/**
 * Defines a House object
 */
public class House extends Building {

    /**
     * Creates a {@code House} at the given position using the given parameters
     * @param world       The current world
     * @param player      The owner of the house
     * @param position    The starting position
     * @param life        The starting life of the building
     * @param orientation The direction the building faces on the map
     * @param buildProgress The construction progress, at most the type's max life
     */
    public House(World world, Player player, Vector2 position, int life, Orientation orientation, int buildProgress) {
        // A House sets up no recruitable units and does not override resource acceptance.
        super(world, player, position, BuildingType.HOUSE, life, orientation, buildProgress);
    }

    @Override
    public float getSize() {
        // Orientation value n maps to array index n - 1, so values must start at 1.
        return player.getController().houseSprites[orientation.getValue() - 1].getHeight();
    }

    @Override
    public void drawFinished(SpriteBatch batch) {
        // The finished, scaffold and constructing sprites share the same orientation index, so
        // each array needs an entry per orientation.
        batch.draw(getGame().getAssets().houseSprites[orientation.getValue() - 1], getX(), getY());
    }

    @Override
    public void drawScaffold(SpriteBatch batch) {
        batch.draw(getGame().getAssets().houseScaffolds[orientation.getValue() - 1], getX(), getY());
    }

    @Override
    public void drawConstructing(SpriteBatch batch) {
        batch.draw(getGame().getAssets().houseConstructing[orientation.getValue() - 1], getX(), getY());
    }

    @Override
    public void drawAt(SpriteBatch batch, float x, float y) {
        // The placement preview always uses icon 0, whatever the orientation.
        batch.draw(getGame().getAssets().houseIcons[0], x, y);
    }

    @Override
    public TextureRegion[] getSprites() {
        // This returns the icon array, not the finished-building sprites.
        return getGame().getAssets().houseIcons;
    }
}
