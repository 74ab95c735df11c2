/*
 * Bow-armed infantry whose rules adjust range, attack reach and damage from the owner's researched
 * technologies and the target's type. Its weapon layer is drawn through the alternate weapon-layer
 * path.
 */
package game.unit;

import entity.Entity;
import game.map.World;
import com.badlogic.gdx.math.Vector2;
import app.board.Player;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.technology.Technology.TechnologyType;
import app.weapon.BowWeapon;

public class BowmanUnit extends InfantryUnit {

    public BowmanUnit(World map, Player owner, Vector2 tile, int level, Direction direction, State state, Posture posture) {
        super(map, owner, tile, level, direction, state, posture, UnitType.BOWMAN);
        this.weapon = new BowWeapon(this);
    }

    // Rules
    // ------------------------------------------------------------------------

    @Override
    public int getRange() {
        // IMPROVED_ARROW adds one to the inherited range; without it the base value is returned
        // unchanged.
        int range = super.getRange();
        if (player.hasUpgradeType(TechnologyType.IMPROVED_ARROW)) {
            range += 1;
        }
        return range;
    }

    @Override
    public float getAttackRange() {
        // The result ignores the superclass value and comes only from the unit type's sight; with
        // IMPROVED_BOW a sight of 96 becomes 128.
        if (player.hasUpgradeType(TechnologyType.IMPROVED_BOW)) {
            return 32 + type.getSight();
        }
        return type.getSight();
    }

    @Override
    public int getDamageTo(Entity target) {
        int damage = super.getDamageTo(target);
        // The bonus applies only to units whose type is SPEARMAN; structures and other unit types
        // take the base damage.
        if (target.isUnit() && ((Unit) target).getType() == UnitType.SPEARMAN) {
            damage += 1;
        }
        return damage;
    }

    // Overridden: 1
    // ------------------------------------------------------------------------

    @Override
    protected void drawWeaponLayer(SpriteBatch batch) {
        drawAlternateWeaponLayer(batch);
    }
}
