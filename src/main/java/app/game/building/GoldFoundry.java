/*
 * A building that accepts only gold and draws one sprite per orientation for each of its three
 * stages: scaffold, constructing and finished.
 */
package app.game.building;

import app.board.Player;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import game.map.World;
import resource.Resource;

/**
 * GoldFoundry Object Definition
 */
public class GoldFoundry extends Building {
    public GoldFoundry(World world, Player player, Vector2 position, int life, Orientation orientation, int buildProgress) {
        super(world, player, position, BuildingType.GOLDFOUNDRY, life, orientation, buildProgress);
    }

    @Override
    public float getSize() {
        // Size is the height of this orientation's sprite from the owner's controller; the
        // orientation value minus one is the index, so value 1 picks entry 0.
        return player.getController().goldFoundrySprites[orientation.getValue() - 1].getHeight();
    }

    @Override
    public boolean acceptsResourceType(Resource.Item resourceType) {
        // Any other item, null included, is refused.
        return resourceType == Resource.Item.GOLD;
    }

    @Override
    public void drawFinished(SpriteBatch batch) {
        batch.draw(getGame().getAssets().goldFoundrySprites[orientation.getValue() - 1], getX(), getY());
    }

    @Override
    public void drawScaffold(SpriteBatch batch) {
        batch.draw(getGame().getAssets().goldFoundryScaffolds[orientation.getValue() - 1], getX(), getY());
    }

    @Override
    public void drawConstructing(SpriteBatch batch) {
        batch.draw(getGame().getAssets().goldFoundryConstructing[orientation.getValue() - 1], getX(), getY());
    }

    @Override
    public void drawAt(SpriteBatch batch, float x, float y) {
        // Draws the first icon at the given point, regardless of orientation and build stage.
        batch.draw(getGame().getAssets().goldFoundryIcons[0], x, y);
    }

    @Override
    public TextureRegion[] getSprites() {
        // Returns the icon array, not the per-orientation building sprites.
        return getGame().getAssets().goldFoundryIcons;
    }
}
