/*
 * A building that offers a catapult and a ram as recruitable units and refuses every resource
 * type. It draws a per-orientation sprite for each of its three build stages.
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

public class SiegeWorkshop extends Building {
    public SiegeWorkshop(World world, Player player, Vector2 position, int life, Orientation orientation, int buildProgress) {
        super(world, player, position, BuildingType.SIEGE_WORKSHOP, life, orientation, buildProgress);
        initUnits();
    }
    /**
     * Runs after super in the constructor, so it replaces the units list from the base class with
     * two unit templates created at the origin, the catapult first.
     */
    private void initUnits() {
        units = new ArrayList<>();
        units.add(Unit.createAtOrigin(world, player, Unit.UnitType.CATAPULT));
        units.add(Unit.createAtOrigin(world, player, Unit.UnitType.RAM));
    }
    @Override
    public float getSize() {
        return player.getController().townHallSprites[orientation.getValue() - 1].getHeight();
    }
    @Override
    public boolean acceptsResourceType(Resource.Item resourceType) {
        return false;
    }
    @Override
    public void drawFinished(SpriteBatch batch) {
        batch.draw(getGame().getAssets().siegeSprites[orientation.getValue() - 1], getX(), getY());
    }
    @Override
    public void drawScaffold(SpriteBatch batch) {
        batch.draw(getGame().getAssets().siegeScaffolds[orientation.getValue() - 1], getX(), getY());
    }
    @Override
    public void drawConstructing(SpriteBatch batch) {
        batch.draw(getGame().getAssets().siegeConstructing[orientation.getValue() - 1], getX(), getY());
    }
    @Override
    public void drawAt(SpriteBatch batch, float x, float y) {
        // Draws the first icon at the given point, regardless of orientation and build stage.
        batch.draw(getGame().getAssets().siegeIcons[0], x, y);
    }
    @Override
    public TextureRegion[] getSprites() {
        // Returns the icon array, not the per-orientation building sprites.
        return getGame().getAssets().siegeIcons;
    }
}
