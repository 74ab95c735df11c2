/*
 * A building that offers one recruitable unit, a horse, and draws a per-orientation sprite for
 * each of its three build stages.
 */
package app.game.building;

import app.board.Player;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import game.map.World;
import game.unit.Unit;
import java.util.ArrayList;

/**
 * Defines the Stable Object
 */
public class Stable extends Building {
    public Stable(World world, Player player, Vector2 position, int life, Orientation orientation, int buildProgress) {
        super(world, player, position, BuildingType.STABLE, life, orientation, buildProgress);
        // This runs after super, so it replaces the units list from the base class with a new list
        // that holds a single horse template created at the origin.
        units = new ArrayList<>();
        units.add(Unit.createAtOrigin(this.world, this.player, Unit.UnitType.HORSE));
    }

    @Override
    public float getSize() {
        // Size is the height of this orientation's controller sprite, indexed by the orientation
        // value minus one.
        return player.getController().stableSprites[orientation.getValue() - 1].getHeight();
    }

    @Override
    public void drawFinished(SpriteBatch batch) {
        batch.draw(getGame().getAssets().stableSprites[orientation.getValue() - 1], getX(), getY());
    }

    @Override
    public void drawScaffold(SpriteBatch batch) {
        batch.draw(getGame().getAssets().stableScaffolds[orientation.getValue() - 1], getX(), getY());
    }

    @Override
    public void drawConstructing(SpriteBatch batch) {
        batch.draw(getGame().getAssets().stableConstructing[orientation.getValue() - 1], getX(), getY());
    }

    @Override
    public void drawAt(SpriteBatch batch, float x, float y) {
        // Draws the first icon at the given point, regardless of orientation and build stage.
        batch.draw(getGame().getAssets().stableIcons[0], x, y);
    }

    @Override
    public TextureRegion[] getSprites() {
        // Returns the icon array, not the per-orientation building sprites.
        return getGame().getAssets().stableIcons;
    }
}
