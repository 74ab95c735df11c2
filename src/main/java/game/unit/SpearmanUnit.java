/*
 * Spear infantry whose range grows by one with IMPROVED_SPEAR and which deals two extra damage to
 * horse units.
 */
package game.unit;

import entity.Entity;
import game.map.World;
import com.badlogic.gdx.math.Vector2;
import app.board.Player;
import game.technology.Technology.TechnologyType;
import app.weapon.SpearWeapon;

public class SpearmanUnit extends InfantryUnit {

    public SpearmanUnit(World map, Player owner, Vector2 tile, int level, Direction direction, State state, Posture posture) {
        super(map, owner, tile, level, direction, state, posture, UnitType.SPEARMAN);
        this.weapon = new SpearWeapon(this);
    }

    // Rules
    // ------------------------------------------------------------------------

    @Override
    public int getRange() {
        int range = super.getRange();
        if (player.hasUpgradeType(TechnologyType.IMPROVED_SPEAR)) {
            range += 1;
        }
        return range;
    }

    @Override
    public int getDamageTo(Entity target) {
        int damage = super.getDamageTo(target);
        // Only units answering true to isHorse get the bonus, so a base of 3 becomes 5; structures
        // and other units take the base value.
        if (target.isUnit() && ((Unit) target).isHorse()) {
            damage += 2;
        }
        return damage;
    }
}
