package behavior;

import app.game.building.Building;
import entity.Entity;
import game.unit.Villager;

/**
 * a villager working on a building site: every half second it adds its player's build speed
 * times 20 to the building's progress. When the building is complete the villager drops the
 * builder's job and goes idle.
 */
public class BuildBehavior {

    /** seconds per stroke */
    public static final float ACTION_TIME = 0.5f;
    public static final int PROGRESS_PER_SPEED = 20;
    public static final int FRAMES = 6;

    private final Villager villager;
    private float timer;

    public BuildBehavior(Villager villager) {
        this.villager = villager;
    }

    public void start() {
        timer = 0;
    }

    public void update(float delta) {
        Entity goal = villager.getGoal();
        if (goal == null || !goal.isBuilding() || !goal.isAlive() || ((Building) goal).isComplete()) {
            finish();
            return;
        }
        Building building = (Building) goal;
        timer += delta;
        while (timer >= ACTION_TIME && !building.isComplete()) {
            timer -= ACTION_TIME;
            building.addProgress(villager.getOwner().getBuildSpeed() * PROGRESS_PER_SPEED);
        }
        if (building.isComplete()) {
            finish();
        }
    }

    private void finish() {
        timer = 0;
        villager.setJob(Villager.Job.NONE);
        villager.stopWith("BUILD->done");
        villager.setIdle();
    }

    /** the frame of the stroke, 0 to 5 */
    public int getActionTime() {
        return (int) (timer / ACTION_TIME * FRAMES) % FRAMES;
    }
}
