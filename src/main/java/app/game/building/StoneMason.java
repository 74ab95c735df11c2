/*
 * A building that accepts only stone and draws one sprite per orientation for each of its three
 * stages: scaffold, constructing and finished.
 */
package app.game.building;

import app.board.Player;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import game.map.World;
import resource.Resource;

public class StoneMason extends Building {
    public StoneMason(World world, Player player, Vector2 position, int life, Orientation orientation, int buildProgress) {
        super(world, player, position, BuildingType.STONEMASON, life, orientation, buildProgress);
    }

    @Override
    public float getSize() {
        // Size is the height of this orientation's controller sprite, indexed by the orientation
        // value minus one.
        return player.getController().stoneMasonSprites[orientation.getValue() - 1].getHeight();
    }

    @Override
    public boolean acceptsResourceType(Resource.Item resourceType) {
        // Any other item, null included, is refused.
        return resourceType == Resource.Item.STONE;
    }

    @Override
    public void drawFinished(SpriteBatch batch) {
        batch.draw(getGame().getAssets().stoneMasonSprites[orientation.getValue() - 1],getX(),getY());
    }

    @Override
    public void drawScaffold(SpriteBatch batch) {
        batch.draw(getGame().getAssets().stoneMasonScaffolds[orientation.getValue() - 1],getX(),getY());
    }

    @Override
    public void drawConstructing(SpriteBatch batch) {
        batch.draw(getGame().getAssets().stoneMasonConstructing[orientation.getValue() - 1],getX(),getY());
    }

    @Override
    public void drawAt(SpriteBatch batch, float x, float y) {
        // Draws the first icon at the given point, regardless of orientation and build stage.
        batch.draw(getGame().getAssets().stoneMasonIcons[0], x, y);
    }

    @Override
    public TextureRegion[] getSprites() {
        // Returns the icon array, not the per-orientation building sprites.
        return getGame().getAssets().stoneMasonIcons;
    }
}
