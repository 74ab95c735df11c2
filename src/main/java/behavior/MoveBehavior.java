package behavior;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import app.game.building.Building;
import entity.Entity;
import game.unit.Unit;

/**
 * walks a unit in a straight line, getSpeed() pixels per update, to a point or to an entity.
 * Once the entity is within reach, the unit goes on with what the goal asks for: villagers build,
 * farm or gather, the others fight. At a point the unit goes idle, unless it was sent there to
 * reach its goal.
 */
public class MoveBehavior {

    private final Unit unit;
    private Vector2 destination;
    private Entity target;

    public MoveBehavior(Unit unit) {
        this.unit = unit;
    }

    public void moveTo(Vector2 point) {
        this.destination = new Vector2(point);
        this.target = null;
        unit.startMove();
    }

    public void moveTo(Entity goal) {
        this.target = goal;
        this.destination = null;
        unit.startMove();
    }

    public void update() {
        if (target != null) {
            if (!target.isAlive()) {
                target = null;
                unit.stopWith("MOVE->goal gone");
                unit.setIdle();
            } else if (unit.distanceTo(target) <= unit.getType().getSight()) {
                arrive();
            } else {
                step(target.getCenter());
            }
        } else if (destination != null) {
            if (step(destination)) {
                arrive();
            }
        } else {
            unit.setIdle();
        }
    }

    /**
     * moves toward the point, but not past it nor off the map; true once the point is reached.
     */
    private boolean step(Vector2 to) {
        Vector2 from = unit.getPosition();
        float dx = to.x - from.x;
        float dy = to.y - from.y;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (distance > 0) {
            unit.setDirectionAngle(unit.angleTo(to));
        }
        float speed = unit.getSpeed();
        boolean reached = distance <= speed;
        if (!reached) {
            dx = dx / distance * speed;
            dy = dy / distance * speed;
        }
        float halfWidth = unit.getWidth() / 2.0f;
        float halfHeight = unit.getBounds().height / 2.0f;
        float x = MathUtils.clamp(from.x + dx, halfWidth, unit.getWorld().getPixelWidth() - halfWidth);
        float y = MathUtils.clamp(from.y + dy, halfHeight, unit.getWorld().getPixelHeight() - halfHeight);
        unit.move(x - from.x, y - from.y);
        return reached || (x - from.x == 0 && y - from.y == 0);
    }

    private void arrive() {
        destination = null;
        target = null;
        Entity goal = unit.getGoal();
        if (goal == null || !goal.isAlive()) {
            unit.setIdle();
        } else if (unit.isVillager() && !isEnemy(goal)) {
            if (goal.isBuilding() && !((Building) goal).isComplete()) {
                unit.buildOrMove();
            } else if (goal.isBuilding() && ((Building) goal).isField()) {
                unit.gatherAt((Building) goal);
            } else {
                unit.approachGoal();
            }
        } else {
            unit.approachOrFight();
        }
    }

    /** an ownerless unit (a wild pig) is fair game, as Player.isEnemyOf(null) says; a resource is not */
    private boolean isEnemy(Entity other) {
        return unit.getOwner() != null && (other.getOwner() != null || other.isUnit()) && unit.getOwner().isEnemyOf(other.getOwner());
    }

    public Vector2 getDestination() {
        return destination;
    }
}
