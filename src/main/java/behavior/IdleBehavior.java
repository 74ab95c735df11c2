package behavior;

import java.util.Random;

import com.badlogic.gdx.math.Vector2;

import app.board.Player;
import app.game.building.Building;
import entity.Entity;
import game.unit.Unit;
import game.unit.Villager;

/**
 * what a unit does while it waits: soldiers look for an enemy to attack, villagers with a job
 * look for work, and the wild pig wanders or grazes. The search runs every half second.
 */
public class IdleBehavior {

    /** updates between two searches */
    public static final int SEARCH_INTERVAL = 30;
    /** how far an aggressive unit looks for enemies */
    public static final float AGGRESSIVE_SIGHT = 256;

    private static final Random random = new Random();

    private final Unit unit;
    private int cooldown;

    public IdleBehavior(Unit unit) {
        this.unit = unit;
    }

    public void update() {
        if (--cooldown > 0) return;
        cooldown = SEARCH_INTERVAL;
        if (unit.isPig()) {
            roam();
        } else if (unit.isVillager()) {
            ((Villager) unit).findWork();
        } else if (unit.isMilitary()) {
            Entity enemy = findEnemy();
            if (enemy != null) {
                unit.attack(enemy);
            }
        }
    }

    /**
     * the nearest living enemy unit, or else building, within reach; null when there is none.
     */
    public Entity findEnemy() {
        Player owner = unit.getOwner();
        if (owner == null) return null;
        float reach = unit.getPosture() == Unit.Posture.AGGRESSIVE
                ? Math.max(unit.getAttackRange(), AGGRESSIVE_SIGHT) : unit.getAttackRange();
        Entity best = null;
        float bestDistance = reach;
        for (Player other : unit.getWorld().getPlayers()) {
            if (!owner.isEnemyOf(other)) continue;
            for (Unit enemy : other.getEntities()) {
                float d = unit.distanceTo(enemy);
                if (enemy.isAlive() && d <= bestDistance) {
                    best = enemy;
                    bestDistance = d;
                }
            }
        }
        if (best != null) return best;
        for (Player other : unit.getWorld().getPlayers()) {
            if (!owner.isEnemyOf(other)) continue;
            for (Building building : other.getUnits()) {
                float d = unit.distanceTo(building);
                if (building.isAlive() && d <= bestDistance) {
                    best = building;
                    bestDistance = d;
                }
            }
        }
        return best;
    }

    /** the pig grazes or walks a few steps in a random direction */
    private void roam() {
        cooldown = SEARCH_INTERVAL * (2 + random.nextInt(4));
        if (random.nextBoolean()) {
            unit.startEat();
            return;
        }
        Vector2 to = unit.getPosition().cpy().add(random.nextInt(129) - 64, random.nextInt(129) - 64);
        unit.moveTo(to);
    }
}
