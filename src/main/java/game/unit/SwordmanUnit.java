/*
 * Sword infantry whose weapon class follows the owner's army and which calls createCargo when
 * SHIELD is researched. Range rises by one with any improved blade technology, and damage is
 * inherited unchanged.
 */
package game.unit;

import entity.Entity;
import game.map.World;
import com.badlogic.gdx.math.Vector2;
import app.board.Player;
import game.technology.Technology.TechnologyType;
import app.weapon.KhopeshWeapon;
import app.weapon.SwordWeapon;
import app.weapon.WarAxeWeapon;

public class SwordmanUnit extends InfantryUnit {

    public SwordmanUnit(World map, Player owner, Vector2 tile, int level, Direction direction, State state, Posture posture) {
        super(map, owner, tile, level, direction, state, posture, UnitType.SWORDMAN);

        // There is no default branch, so for any other army this constructor assigns no weapon.
        switch (owner.getArmy()) {
            case EGYPTIAN:
                weapon = new KhopeshWeapon(this);
                break;
            case VIKING:
                weapon = new WarAxeWeapon(this);
                break;
            case GREEK:
                weapon = new SwordWeapon(this);
                break;
        }

        // Unlike HorseUnit, this check runs after the weapon is chosen.
        if (player.hasUpgradeType(TechnologyType.SHIELD)) {
            createCargo();
        }
    }

    // Rules
    // ------------------------------------------------------------------------

    @Override
    public int getRange() {
        int range = super.getRange();
        // Holding any of the three improvements adds one in total, not one for each.
        if (player.hasUpgradeType(TechnologyType.IMPROVED_SWORD)
                || player.hasUpgradeType(TechnologyType.IMPROVED_WARAXE)
                || player.hasUpgradeType(TechnologyType.IMPROVED_KHOPESH)) {
            range += 1;
        }
        return range;
    }

    @Override
    public int getDamageTo(Entity target) {
        int damage = super.getDamageTo(target);
        return damage;
    }
}
