package behavior;

import com.badlogic.gdx.math.Vector2;

import app.board.Player;
import app.game.building.Building;
import entity.Entity;
import game.unit.Gauge;
import game.unit.Villager;
import resource.Resource;

/**
 * the gather cycle of a villager: it harvests its resource into its bag, one stroke per second,
 * until the bag is full or the resource is used up; then it carries the bag to the nearest own
 * building that takes the item, hands it to its player and walks back.
 */
public class GatherBehavior {

    /** seconds per stroke */
    public static final float ACTION_TIME = 1.0f;
    public static final int FRAMES = 6;

    private enum Phase { HARVEST, CARRY, RETURN }

    private final Villager villager;
    private Phase phase = Phase.HARVEST;
    private float timer;

    public GatherBehavior(Villager villager) {
        this.villager = villager;
    }

    public void start() {
        timer = 0;
        phase = villager.getInventory().isFull() ? Phase.CARRY : Phase.HARVEST;
    }

    public void update(float delta) {
        switch (phase) {
            case HARVEST: harvest(delta); break;
            case CARRY:   carry(); break;
            case RETURN:  goBack(); break;
        }
    }

    private void harvest(float delta) {
        Resource resource = villager.getResource();
        Gauge bag = villager.getInventory();
        if (resource == null || !resource.isAlive()) {
            if (bag.getCount() > 0) {
                phase = Phase.CARRY;
            } else {
                villager.setIdle();
            }
            return;
        }
        if (bag.isFull()) {
            phase = Phase.CARRY;
            return;
        }
        timer += delta;
        if (timer < ACTION_TIME) return;
        timer -= ACTION_TIME;
        int amount = Math.min(villager.getGatherRate(resource.getItem()), resource.getAmount());
        // a field's plants are harvested through the field, which leaves it fallow once they are gone
        Entity goal = villager.getGoal();
        if (goal != null && goal.isBuilding()) goal.applyDamage(amount);
        else resource.applyDamage(amount);
        bag.add(resource.getItem(), amount);
    }

    private void carry() {
        Gauge bag = villager.getInventory();
        if (bag.getItem() == null || bag.getCount() == 0) {
            phase = Phase.RETURN;
            return;
        }
        Building depot = findDepot(bag.getItem());
        if (depot == null) {
            villager.setIdle();
            return;
        }
        if (walkTo(depot, Math.max(depot.getWidth(), depot.getHeight()) / 2.0f)) {
            villager.getOwner().addResource(bag.getItem(), bag.getCount());
            bag.reset();
            phase = Phase.RETURN;
        }
    }

    private void goBack() {
        Resource resource = villager.getResource();
        Entity goal = villager.getGoal();
        if (resource == null || !resource.isAlive() || goal == null) {
            villager.setIdle();
            return;
        }
        if (walkTo(goal, 0)) {
            timer = 0;
            phase = Phase.HARVEST;
        }
    }

    /** one step toward the entity; true once it is within the villager's reach (plus margin) */
    private boolean walkTo(Entity place, float margin) {
        if (villager.distanceTo(place) <= villager.getType().getSight() + margin) return true;
        Vector2 to = place.getCenter();
        Vector2 from = villager.getPosition();
        float distance = from.dst(to);
        float step = Math.min(villager.getSpeed(), distance);
        villager.setDirectionAngle(villager.angleTo(to));
        villager.move((to.x - from.x) / distance * step, (to.y - from.y) / distance * step);
        return false;
    }

    /** the nearest complete building of the owner that takes the item, or null */
    public Building findDepot(Resource.Item item) {
        Player owner = villager.getOwner();
        Building best = null;
        for (Building building : owner.getUnits()) {
            if (building.isComplete() && building.isAlive() && building.acceptsResourceType(item)
                    && (best == null || villager.distanceTo(building) < villager.distanceTo(best))) {
                best = building;
            }
        }
        return best;
    }

    /** true while the villager walks between its resource and a drop-off */
    public boolean isWalking() {
        return phase != Phase.HARVEST;
    }

    /** the frame of the stroke, 0 to 5 */
    public int getActionTime() {
        return phase == Phase.HARVEST ? (int) (timer / ACTION_TIME * FRAMES) % FRAMES : 0;
    }
}
