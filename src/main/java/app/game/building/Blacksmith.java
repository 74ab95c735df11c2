/*
 * Blacksmith building: its constructor fills the inherited carriers list with Technology objects
 * for the owner, and its draw methods pick its textures from the game's assets by stage and
 * orientation. The list order is fixed: the shield, the army's blade upgrade, then the spear, bow,
 * arrow, axe, pickaxe and sickle upgrades. Only the blade entry depends on the owner's army.
 */
package app.game.building;

import app.board.Player;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import game.map.World;
import game.technology.Technology;
import game.technology.Technology.TechnologyType;
import java.util.ArrayList;

/**
 * Defines the Blacksmith Object: it researches the technologies. The blade upgrade is the one of
 * the owner's army.
 */
public class Blacksmith extends Building {
    public Blacksmith(World world, Player player, Vector2 position, int life, Orientation orientation, int buildProgress) {
        super(world, player, position, BuildingType.BLACKSMITH, life, orientation, buildProgress);
        carriers = new ArrayList<>();
        carriers.add(Technology.create(TechnologyType.SHIELD, this.world, this.player));
        // Each of the three armies adds one blade upgrade; an army with no case here adds nothing,
        // giving seven entries instead of eight, with the entries after the shield one place
        // earlier.
        switch (this.player.getArmy()) {
            case GREEK:
                carriers.add(Technology.create(TechnologyType.IMPROVED_SWORD, this.world, this.player));
                break;

            case VIKING:
                carriers.add(Technology.create(TechnologyType.IMPROVED_WARAXE, this.world, this.player));
                break;

            case EGYPTIAN:
                carriers.add(Technology.create(TechnologyType.IMPROVED_KHOPESH, this.world, this.player));
                break;
        }
        carriers.add(Technology.create(TechnologyType.IMPROVED_SPEAR, this.world, this.player));
        carriers.add(Technology.create(TechnologyType.IMPROVED_BOW, this.world, this.player));
        carriers.add(Technology.create(TechnologyType.IMPROVED_ARROW, this.world, this.player));
        carriers.add(Technology.create(TechnologyType.IMPROVED_AXE, this.world, this.player));
        carriers.add(Technology.create(TechnologyType.IMPROVED_PICKAXE, this.world, this.player));
        carriers.add(Technology.create(TechnologyType.IMPROVED_SICKLE, this.world, this.player));
    }

    /**
     * Uses the height of the finished sprite for this orientation, read through the player's
     * controller rather than the game's assets.
     */
    @Override
    public float getSize() {
        // Orientation value n maps to index n - 1.
        return player.getController().blacksmithSprites[orientation.getValue() - 1].getHeight();
    }

    @Override
    public void drawFinished(SpriteBatch batch) {
        batch.draw(getGame().getAssets().blacksmithSprites[orientation.getValue() - 1], getX(), getY());
    }

    @Override
    public void drawScaffold(SpriteBatch batch) {
        batch.draw(getGame().getAssets().blacksmithScaffolds[orientation.getValue() - 1], getX(), getY());
    }

    @Override
    public void drawConstructing(SpriteBatch batch) {
        batch.draw(getGame().getAssets().blacksmithConstructing[orientation.getValue() - 1], getX(), getY());
    }

    /**
     * Draws icon 0 at the given point, independent of orientation and of the building's own
     * position.
     */
    @Override
    public void drawAt(SpriteBatch batch, float x, float y) {
        batch.draw(getGame().getAssets().blacksmithIcons[0], x, y);
    }

    /**
     * Returns the assets' array itself, so changes to it affect every blacksmith.
     */
    @Override
    public TextureRegion[] getSprites() {
        return getGame().getAssets().blacksmithIcons;
    }
}
