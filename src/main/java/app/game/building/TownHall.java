/*
 * A central building that accepts every resource type and offers villagers as its one recruitable
 * unit. It draws a sprite per orientation for each of its three build stages.
 */
package app.game.building;

import app.board.Player;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import game.map.World;
import resource.Resource;
import game.unit.Unit;
import java.util.ArrayList;

public class TownHall extends Building {
    public TownHall(World world, Player player, Vector2 position, int life, Orientation orientation, int buildProgress) {
        super(world, player, position, BuildingType.TOWN_HALL, life, orientation, buildProgress);
        initUnits();
    }
    /**
     * Called from the constructor after super, so it replaces whatever units list the base class
     * set with a single villager template created at the origin.
     */
    private void initUnits() {
        units = new ArrayList<>();
        units.add(Unit.createAtOrigin(world, player, Unit.UnitType.VILLAGER));
    }
    @Override
    public float getSize() {
        return player.getController().townHallSprites[orientation.getValue() - 1].getHeight();
    }
    /**
     * Returns true for every item, null included, so every resource type passes this check.
     */
    @Override
    public boolean acceptsResourceType(Resource.Item resourceType) { return true; }
    @Override
    public void drawFinished(SpriteBatch batch) { batch.draw(getGame().getAssets().townHallSprites[orientation.getValue() - 1],getX(), getY()); }
    @Override
    public void drawScaffold(SpriteBatch batch) { batch.draw(getGame().getAssets().townHallScaffolds[orientation.getValue() - 1], getX(), getY()); }
    @Override
    public void drawConstructing(SpriteBatch batch) { batch.draw(getGame().getAssets().townHallConstructing[orientation.getValue() - 1], getX(), getY()); }
    /**
     * Draws the first icon at the given point, regardless of orientation and build stage.
     */
    @Override
    public void drawAt(SpriteBatch batch, float x, float y) { batch.draw(getGame().getAssets().townHallIcons[0], x, y); }
    @Override
    public TextureRegion[] getSprites() {
        // Returns the icon array, not the per-orientation building sprites.
        return getGame().getAssets().townHallIcons;
    }
}
