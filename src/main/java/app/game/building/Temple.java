/*
 * A building whose recruitable units depend on the owner's army: three gods each for Greek, Viking
 * and Egyptian armies, built once in the constructor. It draws one sprite per orientation for each
 * of its three build stages.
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
 * A temple is a type of building in the game.
 * It is a religious structure, where the player can build up
 * the hero of the game, a god which is different depending on the army
 * that the player controls.
 */
public class Temple extends Building {
    public Temple(World world, Player player, Vector2 position, int life, Orientation orientation, int buildProgress) {
        super(world, player, position, BuildingType.TEMPLE, life, orientation, buildProgress);
        // This is set after super has run, so it replaces any list the base class made; each entry
        // is a unit template created at the origin.
        units = new ArrayList<>();
        // An army outside these three cases leaves the list empty, and a null army makes the enum
        // switch throw a NullPointerException.
        switch (player.getArmy()) {
            case GREEK: {
                units.add(Unit.createAtOrigin(this.world, this.player, Unit.UnitType.ZEUS));
                units.add(Unit.createAtOrigin(this.world, this.player, Unit.UnitType.POSEIDON));
                units.add(Unit.createAtOrigin(this.world, this.player, Unit.UnitType.HADES));
                // Each case breaks so that the gods of the following armies are not added as well.
                break;
            }
            case VIKING: {
                units.add(Unit.createAtOrigin(this.world, this.player, Unit.UnitType.ODIN));
                units.add(Unit.createAtOrigin(this.world, this.player, Unit.UnitType.THOR));
                units.add(Unit.createAtOrigin(this.world, this.player, Unit.UnitType.LOKI));
                break;
            }
            case EGYPTIAN: {
                units.add(Unit.createAtOrigin(this.world, this.player, Unit.UnitType.RA));
                units.add(Unit.createAtOrigin(this.world, this.player, Unit.UnitType.OSIRIS));
                units.add(Unit.createAtOrigin(this.world, this.player, Unit.UnitType.ANUBIS));
                break;
            }
        }
    }
    @Override
    public float getSize() {
        // Size is the height of this orientation's controller sprite, indexed by the orientation
        // value minus one.
        return player.getController().templeSprites[orientation.getValue() - 1].getHeight();
    }
    @Override
    public void drawFinished(SpriteBatch batch)
    {
        batch.draw(getGame().getAssets().templeSprites[orientation.getValue()-1], getX(), getY());
    }
    @Override
    public void drawScaffold(SpriteBatch batch) {
        batch.draw(getGame().getAssets().templeScaffolds[orientation.getValue()-1], getX(), getY());
    }
    @Override
    public void drawConstructing(SpriteBatch batch) {
        batch.draw(getGame().getAssets().templeConstructing[orientation.getValue()-1], getX(), getY());
    }
    @Override
    public void drawAt(SpriteBatch batch, float x, float y) {
        // Draws the first icon at the given point, regardless of orientation and build stage.
        batch.draw(getGame().getAssets().templeIcons[0], x, y);
    }
    @Override
    public TextureRegion[] getSprites() {
        // Returns the icon array, not the per-orientation building sprites.
        return getGame().getAssets().templeIcons;
    }
}
