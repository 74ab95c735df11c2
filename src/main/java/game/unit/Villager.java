package game.unit;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import app.assets.FactionTextures;
import app.board.Player;
import app.game.building.Building;
import app.game.building.CropField;
import app.weapon.AxeWeapon;
import app.weapon.HammerWeapon;
import app.weapon.PickaxeWeapon;
import app.weapon.SickleWeapon;
import app.weapon.StickWeapon;
import game.map.World;
import game.technology.Technology.TechnologyType;
import resource.Resource;
import text.LayoutConstants;

/**
 * The worker. It gathers, builds and farms with the tool of its job, carries what it gathers in
 * a bag and, once given a job, goes on working by itself.
 */
public class Villager extends Unit {

    /**
     * what a villager works at; the id is saved as "job".
     */
    public enum Job {
        NONE(0, null), BUILDER(1, null), FARMER(2, Resource.Item.FOOD), GATHERER(3, Resource.Item.FOOD),
        LUMBERJACK(4, Resource.Item.WOOD), GOLD_MINER(5, Resource.Item.GOLD), STONE_MINER(6, Resource.Item.STONE);

        private int id;
        private Resource.Item item;

        private Job(int id, Resource.Item item) {
            this.id = id;
            this.item = item;
        }

        public int getId() {
            return id;
        }

        /** the item the job gathers, or null */
        public Resource.Item getItem() {
            return item;
        }

        /** NONE for an unknown id */
        public static Job fromId(int id) {
            for (Job job : values()) {
                if (job.id == id) return job;
            }
            return NONE;
        }

        /** the gathering job for the item */
        public static Job forItem(Resource.Item item) {
            if (item == null) return NONE;
            switch (item) {
                case WOOD: return LUMBERJACK;
                case GOLD: return GOLD_MINER;
                case STONE: return STONE_MINER;
                default: return GATHERER;
            }
        }
    }

    /** what the bag holds */
    public static final int BAG_SIZE = 10;

    private Job job;
    private Resource resource;
    private final Gauge inventory = new Gauge(BAG_SIZE);

    public Villager(World map, Player owner, Vector2 tile, int level, Direction direction, State state, Job job) {
        super(map, owner, tile, UnitType.VILLAGER, level, direction, state, Posture.DEFENSIVE);
        setJob(job == null ? Job.NONE : job);
    }

    // Work
    // ------------------------------------------------------------------------

    public Job getJob() {
        return job;
    }

    /** takes the job and the tool that goes with it */
    public void setJob(Job job) {
        this.job = job;
        switch (job) {
            case BUILDER: weapon = new HammerWeapon(this); break;
            case FARMER: weapon = new SickleWeapon(this); break;
            case LUMBERJACK: weapon = new AxeWeapon(this); break;
            case GOLD_MINER:
            case STONE_MINER: weapon = new PickaxeWeapon(this); break;
            default: weapon = new StickWeapon(this); break;
        }
    }

    public Resource getResource() {
        return resource;
    }

    /**
     * the resource to gather; a villager without a gathering job takes the job for its item.
     */
    public void setResource(Resource resource) {
        this.resource = resource;
        if (resource != null && (job == Job.NONE || job == Job.BUILDER)) {
            setJob(getGoal() != null && getGoal().isBuilding() ? Job.FARMER : Job.forItem(resource.getItem()));
        }
    }

    /**
     * starts or goes on gathering at the goal; on a field, its first plant is harvested.
     */
    public void gather() {
        if (getGoal() != null && getGoal().isBuilding()) {
            CropField field = (CropField) getGoal();
            if (field.isFallow()) {
                stopWith("GATHER->fallow field");
                setIdle();
                return;
            }
            setResource(field.getPlants().get(0));
        }
        startGathering();
    }

    public Gauge getInventory() {
        return inventory;
    }

    /** the bag, as the unit panel names it */
    public Gauge getCargo() {
        return inventory;
    }

    public boolean isGathering() {
        return state == State.GATHER;
    }

    /** a villager with a job is at work, even between two tasks */
    public boolean isWorking() {
        return job != Job.NONE;
    }

    /**
     * what one stroke yields: 1, or 2 with the improved tool for the item.
     */
    public int getGatherRate(Resource.Item item) {
        TechnologyType tool = item == Resource.Item.WOOD ? TechnologyType.IMPROVED_AXE
                : item == Resource.Item.FOOD ? TechnologyType.IMPROVED_SICKLE : TechnologyType.IMPROVED_PICKAXE;
        return getOwner() != null && getOwner().hasUpgradeType(tool) ? 2 : 1;
    }

    /**
     * an idle villager with a gathering job goes to the nearest resource of its item (a farmer to
     * the nearest planted field of its player); a builder with nothing left to build quits.
     */
    public void findWork() {
        if (job == Job.BUILDER) {
            setJob(Job.NONE);
        }
        if (job == Job.NONE || getOwner() == null) return;
        if (job == Job.FARMER) {
            Building best = null;
            for (Building building : getOwner().getUnits()) {
                if (building.isField() && building.isComplete() && !((CropField) building).isFallow()
                        && (best == null || distanceTo(building) < distanceTo(best))) {
                    best = building;
                }
            }
            if (best != null) gatherAt(best);
            return;
        }
        Resource best = null;
        for (Resource candidate : world.getResources()) {
            if (candidate.isAlive() && candidate.getItem() == job.getItem()
                    && (best == null || distanceTo(candidate) < distanceTo(best))) {
                best = candidate;
            }
        }
        if (best != null) attackGoal(best);
    }

    @Override
    public boolean isBusy() {
        return !isIdle();
    }

    // Hooks
    // ------------------------------------------------------------------------

    @Override
    public void onDestroyed() {
    }

    @Override
    public void onVision() {
    }

    // Drawing
    // ------------------------------------------------------------------------

    private FactionTextures textures() {
        return getOwner().getController();
    }

    private void drawBody(SpriteBatch batch, TextureRegion body, int frame) {
        // The tool goes behind the body when it is in range, in front otherwise.
        if (weapon.isInRange()) {
            weapon.drawHeldWeapon(batch, frame);
            batch.draw(body, x(), y());
        } else {
            batch.draw(body, x(), y());
            weapon.drawHeldWeapon(batch, frame);
        }
    }

    @Override
    public void drawIdle(SpriteBatch batch) {
        if (weapon.isFacingLeft()) {
            weapon.drawHighlight(batch);
            batch.draw(textures().unitViFrames[getDirection().getIndex()], x(), y());
        } else {
            batch.draw(textures().unitViFrames[getDirection().getIndex()], x(), y());
            weapon.drawHighlight(batch);
        }
    }

    @Override
    public void drawWalk(SpriteBatch batch) {
        TextureRegion body = textures().unitViAnimations[getDirection().getIndex()].getKeyFrame(animationTime);
        if (weapon.isFacingLeft()) {
            weapon.drawHighlight(batch);
            batch.draw(body, x(), y());
        } else {
            batch.draw(body, x(), y());
            weapon.drawHighlight(batch);
        }
    }

    @Override
    public void drawGather(SpriteBatch batch) {
        if (gatherBehavior.isWalking()) {
            drawWalk(batch);
        } else if (gatherBehavior.getActionTime() == 0) {
            drawIdle(batch);
        } else {
            drawBody(batch, textures().unitViFrames[getDirection().getIndex()], gatherBehavior.getActionTime());
        }
    }

    @Override
    public void drawBuild(SpriteBatch batch) {
        if (buildBehavior.getActionTime() == 0) {
            drawIdle(batch);
        } else {
            drawBody(batch, textures().unitViFrames[getDirection().getIndex()], buildBehavior.getActionTime());
        }
    }

    @Override
    public void drawFight(SpriteBatch batch) {
        if (fightBehavior.getCount() == 0) {
            drawIdle(batch);
        } else {
            drawBody(batch, textures().unitViFrames[getDirection().getIndex()], fightBehavior.getCount());
        }
    }

    @Override
    public void drawPowerCast(SpriteBatch batch) {
    }

    @Override
    public void drawPreview(SpriteBatch batch, float x, float y) {
        weapon.drawIcon(batch, x, y);
        batch.draw(textures().unitViHd, x, y);
    }

    @Override
    public void drawAttack(SpriteBatch batch, float x, float y, float width, float height, int index) {
        weapon.drawTinted(batch, x, y, width, height, index);
        batch.draw(new TextureRegion(textures().unitViHd, index, 0, (int) width, (int) height), x, y, width, height);
    }

    @Override
    public void drawMove(SpriteBatch batch, float x, float y, float width, float height, int index) {
        weapon.drawOutline(batch, x, y, width, height, index);
        batch.draw(new TextureRegion(textures().unitViHs, index, 0, (int) width, (int) height), x, y, width, height);
    }

    @Override
    public void drawPower(SpriteBatch batch, float x, float y) {
        weapon.drawBack(batch, x, y);
        batch.draw(textures().unitViQu, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }
}
