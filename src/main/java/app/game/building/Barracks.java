/*
 * Barracks building: its constructor fills the inherited units list with a swordman, a spearman
 * and a bowman owned by the same player, and its draw methods pick its textures from the game's
 * assets. Finished, scaffold and constructing sprites are chosen by orientation, while the icon
 * methods ignore orientation.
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
 * Defines the Barracks Object: it trains the foot soldiers.
 */
public class Barracks extends Building {
    public Barracks(World world, Player player, Vector2 position, int life, Orientation orientation, int buildProgress) {
        super(world, player, position, BuildingType.BARRACK, life, orientation, buildProgress);
        // The recruitable units, created at the origin rather than at the barracks, in the order
        // they are offered.
        units = new ArrayList<>();
        units.add(Unit.createAtOrigin(this.world, this.player, Unit.UnitType.SWORDMAN));
        units.add(Unit.createAtOrigin(this.world, this.player, Unit.UnitType.SPEARMAN));
        units.add(Unit.createAtOrigin(this.world, this.player, Unit.UnitType.BOWMAN));
    }

    /**
     * The size is the height of the finished sprite for this orientation, read through the
     * player's controller rather than the game's assets.
     */
    @Override
    public float getSize() {
        // Orientation value n maps to index n - 1.
        return player.getController().barrackSprites[orientation.getValue() - 1].getHeight();
    }

    @Override
    public void drawFinished(SpriteBatch batch) {
        batch.draw(getGame().getAssets().barrackSprites[orientation.getValue() - 1], getX(), getY());
    }

    @Override
    public void drawScaffold(SpriteBatch batch) {
        batch.draw(getGame().getAssets().barrackScaffolds[orientation.getValue() - 1], getX(), getY());
    }

    @Override
    public void drawConstructing(SpriteBatch batch) {
        batch.draw(getGame().getAssets().barrackConstructing[orientation.getValue() - 1], getX(), getY());
    }

    /**
     * Draws at the given point instead of the building's position, and always uses icon 0 whatever
     * the orientation.
     */
    @Override
    public void drawAt(SpriteBatch batch, float x, float y) {
        batch.draw(getGame().getAssets().barrackIcons[0], x, y);
    }

    /**
     * Returns the assets' array itself, so changes to it show up in every barracks.
     */
    @Override
    public TextureRegion[] getSprites() {
        return getGame().getAssets().barrackIcons;
    }
}
