/*
 * Abstract base for every unit. UnitType holds each kind's fixed stats, Direction maps angles to
 * eight facings, and create builds the matching subclass from a type, both for new units and for
 * units that loadUnit reads back from what save wrote. Orders such as attack, attackGoal, buildAt
 * and gatherAt store a shared goal entity. Each then compares the distance to that goal against
 * the type's sight and either starts a behavior or walks there, so the goal must be set before the
 * approach and move methods run. Each update advances timers and runs only the behavior object for
 * the current state, and draw picks frames by state in the same way.
 */
package game.unit;

import app.unit.BaseUnit;
import app.unit.PigUnit;
import app.assets.WorldAssets;
import behavior.BuildBehavior;
import behavior.EatBehavior;
import behavior.FightBehavior;
import behavior.GatherBehavior;
import behavior.IdleBehavior;
import behavior.MoveBehavior;
import behavior.PowerBehavior;
import app.game.building.Building;
import app.game.building.CropField;
import entity.Entity;
import app.weapon.OffhandRenderer;
import app.weapon.Weapon;
import game.map.World;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.unit.AnubisHero;
import app.unit.BaseHero;
import app.unit.HadesHero;
import app.unit.LokiHero;
import app.unit.OdinHero;
import app.unit.OsirisHero;
import app.unit.PoseidonUnit;
import app.unit.RaUnit;
import app.unit.ThorUnit;
import app.unit.ZeusUnit;
import app.board.Player;
import resource.Resource;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

import java.io.IOException;
import java.util.Random;

/**
 * base class for all active participants in the game.
 */
public abstract class Unit extends Entity {

    /**
     * the high level states a unit can be in. only one at a time.
     */
    public enum State {
        /**
         * THINK has no behavior in update and is drawn like IDLE, while POWER runs powerBehavior,
         * which only heroes create.
         */
        IDLE, MOVE, GATHER, FIGHT, BUILD, POWER, EAT, THINK;
    }

    /**
     * the types of units. the ids are used in save/load.
     */
    public static enum UnitType {
         /**
          * Arguments in order are id, name, hero flag, moveSpeed, attackRange, levelCosts,
          * housing, sight, size, cost and price. For example, VILLAGER has sight 31, size 1 (its
          * defence base in getCargoCapacity), cost 2 (its damage in getRange) and price 25, which
          * also caps the level passed to create.
          */
         VILLAGER(1, "villager", false, 1, 1, new int[]{50, 0, 0, 0}, 1, 31, 1, 2, 25)
        ,SWORDMAN(2, "swordman", false, 1, 1, new int[]{60, 0, 20, 0}, 1, 31, 3, 8, 60)
        ,SPEARMAN(3, "spearman", false, 1, 1, new int[]{35, 25, 0, 0}, 1, 31, 2, 4, 55)
        ,BOWMAN(4, "bowman", false, 1, 1, new int[]{0, 25, 30, 0}, 1, 511, 1, 5, 35)
        ,HORSE(6, "horse", false, 2, 2, new int[]{60, 0, 75, 0}, 2, 63, 3, 10, 100)
        ,CATAPULT(7, "catapult", false, 2, 2, new int[]{0, 160, 135, 0}, 2, 1028, 2, 40, 80)
        ,RAM(8, "ram", false, 2, 2, new int[]{0, 160, 75, 0}, 2, 63, 2, 1, 175)
        ,ZEUS(10, "zeus", true, 1, 1, new int[]{300, 200, 200, 0}, 3, 31, 4, 10, 220)
        ,POSEIDON(11, "poseidon", true, 1, 1, new int[]{200, 300, 200, 0}, 3, 31, 4, 10, 220)
        ,HADES(12, "hades", true, 1, 1, new int[]{200, 200, 300, 0}, 3, 31, 4, 10, 220)
        ,ODIN(13, "odin", true, 1, 1, new int[]{300, 200, 200, 0}, 3, 31, 4, 10, 220)
        ,THOR(14, "thor", true, 1, 1, new int[]{200, 300, 200, 0}, 3, 31, 4, 10, 220)
        ,LOKI(15, "loki", true, 1, 1, new int[]{200, 200, 300, 0}, 3, 31, 4, 10, 220)
        ,RA(16, "ra", true, 1, 1, new int[]{300, 200, 200, 0}, 3, 31, 4, 10, 220)
        ,OSIRIS(17, "osiris", true, 1, 1, new int[]{200, 300, 200, 0}, 3, 31, 4, 10, 220)
        ,ANUBIS(18, "anubis", true, 1, 1, new int[]{200, 200, 300, 0}, 3, 31, 4, 10, 220)
        ,PIG(19, "pig", false, 1, 1, new int[]{1, 1, 1, 1}, 0, 0, 1, 0, 10)
        ;

        /**
         * Written to saves by save and mapped back by fromId in loadUnit, so changing an id makes
         * existing save files resolve to another constant or to null.
         */
        private int id;
        private String name;
        private boolean hero;
        /**
         * Four entries, indexed by resource item id minus one in getLevelValue; every unit of the
         * type shares this one array, because getLevels hands it out directly.
         */
        private int[] levelCosts;
        private int housing;
        /**
         * Serves as the reach for isInRange, approachGoal, buildOrMove, gatherAt and
         * getAttackRange, not only as vision.
         */
        private int sight;
        /**
         * Base defence, read by getCargoCapacity.
         */
        private int size;
        /**
         * Base damage, read by getRange.
         */
        private int cost;
        public int moveSpeed;
        public int attackRange;
        /**
         * Passed to Entity's constructor, and used by create as the upper bound for the level
         * argument.
         */
        public int price;

        private UnitType(int id, String name, boolean hero, int moveSpeed, int attackRange, int[] levelCosts, int housing, int sight,
                         int size, int cost, int price) {
            this.id = id;
            this.name = name;
            this.hero = hero;
            this.moveSpeed = moveSpeed;
            this.attackRange = attackRange;
            this.levelCosts = levelCosts;
            this.housing = housing;
            this.sight = sight;
            this.size = size;
            this.cost = cost;
            this.price = price;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public int getHousing() {
            return this.housing;
        }

        public int[] getLevelCosts() {
            return this.levelCosts;
        }

        public int getSize() {
            return this.size;
        }

        /**
         * returns the enum constant with the given id.
         * @param id id of the enum constant
         * @return the matching type or null
         */
        public static UnitType fromId(int id) {
            for (UnitType unit : UnitType.values()){
                if(unit.getId() == id) {
                    return unit;
                }
            }
            return null;
        }

        public String toString() {
            // For example, HORSE prints as horse(6), which Unit.toString embeds.
            return this.name + "(" + id + ")";
        }

        public int getSight() {
            return this.sight;
        }

        public int getCost() {
            return this.cost;
        }

        public int getPrice() {
            return this.price;
        }
    }

    /**
     * the four cardinal and the four ordinal directions.
     */
    public static enum Direction {
        WEST(0, "west"), SOUTH_WEST(1, "south_west"), SOUTH(2, "south"), SOUTH_EAST(3, "south_east"), EAST(4, "east"), NORTH_EAST(5, "north_east"), NORTH(6, "north"), NORTH_WEST(7, "north_west");
        private int index;
        private String label;

        private Direction(int index, String label) {
            this.index = index;
            this.label = label;
        }

        /**
         * calculates the {@code Direction} closest to
         * the given angle.
         * @param radians
         * @return
         */
        public static Direction fromAngle(double radians) {
            double a = Math.toDegrees(radians);
            Direction direction =
                (a < 22.5 && a > -22.5) ? Direction.EAST
                : (a < 67.5 && a > 22.5) ? Direction. NORTH_EAST
                : (a < 112.5 && a > 67.5) ? Direction. NORTH
                : (a < 157.5 && a > 112.5) ? Direction. NORTH_WEST
                : (a < -22.5 && a > -67.5) ? Direction. SOUTH_EAST
                : (a < -67.5 && a > -112.5) ? Direction. SOUTH
                : (a < -112.5 && a > -157.5) ? Direction. SOUTH_WEST
                : Direction.WEST;
            return direction;
        }

        /**
         * returns the enum constant with the given index.
         * @param index index of the enum constant
         * @return the matching direction or null
         */
        public static Direction fromIndex(int index) {
            for (Direction direction : Direction.values()) {
                if(direction.getIndex() == index) {
                    return direction;
                }
            }
            return null;
        }

        /**
         * returns a random Direction.
         * @return
         */
        public static Direction random() {
            // A fresh Random is built on each call.
            Random r = new Random();
            Direction[] directions = Direction.values();
            return directions[r.nextInt(directions.length)];
        }

        /**
         * calculates the angle in radians of the given {@code Direction}.
         * @return
         */
        public double toRadians() {
            // Returns the centre of each sector used by fromAngle, so fromAngle(d.toRadians())
            // gives d back; for example, SOUTH_WEST gives -135° in radians, which fromAngle maps
            // to SOUTH_WEST again.
            switch (this) {
                case WEST: {
                    return Math.toRadians(180);
                }
                case SOUTH_WEST: {
                    return Math.toRadians(-135);
                }
                case SOUTH: {
                    return Math.toRadians(-90);
                }
                case SOUTH_EAST: {
                    return Math.toRadians(-45);
                }
                case EAST: {
                    return Math.toRadians(0);
                }
                case NORTH_EAST: {
                    return Math.toRadians(45);
                }
                case NORTH: {
                    return Math.toRadians(90);
                }
                case NORTH_WEST: {
                    return Math.toRadians(135);
                }
                // Reached only if a constant has no case above; it falls back to west.
                default: {
                    return Math.toRadians(180);
                }
            }
        }

        public int getIndex() {
            return index;
        }

        /**
         * index of the previous direction, wrapping around.
         * @return
         */
        public int previous() {
            // Steps one index back with wrap-around: WEST (0) gives 7, NORTH_WEST, and EAST (4)
            // gives 3, SOUTH_EAST. It returns an index, not a Direction, so pair it with
            // fromIndex.
            return (this.index + 7) % 8;
        }

        public String toString() {
            return this.label;
        }

    }

    /**
     * the posture of a unit: aggressive or defensive.
     */
    public static enum Posture {
        AGGRESSIVE, DEFENSIVE;
    }

    protected UnitType type;
    protected Direction direction;
    protected State state;
    /**
     * Saved by name in save and read back with valueOf in loadUnit.
     */
    protected Posture posture;
    protected float speed;
    //parameters for the commands
    private Entity goal;

    /**
     * While true, updateTimer refreshes lastTick from the weapon's playSound result.
     */
    protected boolean resting;
    protected long lastTick;
    protected long savedTime;
    protected long fatigue;

    //behaviors
    protected IdleBehavior idleBehavior;
    /**
     * Idle, move and fight behaviors exist for every unit. Gather and build exist only for
     * villagers, eat only for pigs and power only for heroes, so those fields stay null for other
     * kinds, and those units must not be put into the matching states.
     */
    protected MoveBehavior moveBehavior;
    protected FightBehavior fightBehavior;
    protected GatherBehavior gatherBehavior;
    protected BuildBehavior buildBehavior;
    protected EatBehavior eatBehavior;
    protected PowerBehavior powerBehavior;
    /**
     * Set by stopWith; stop prefixes the reason with STOP->.
     */
    public String stopReason = "";
    /**
     * Written by both setOrderedBy and setAssignedBy.
     */
    public String orderedBy = "";
    /**
     * Fractional seconds accumulated by tick until a whole life point is due.
     */
    private float healing;

    protected Weapon weapon;
    /**
     * Non-null means the unit is carrying; hasCargo tests this, and carrying adds 2 to defence.
     */
    protected OffhandRenderer cargo;

    /**
     * Raises damage by half in getRange and selects the mounted accessory frame.
     */
    protected boolean mounted;
    /**
     * Kept in step with target by setTargeted and clearTarget.
     */
    protected boolean targeted;
    private Entity target;
    private boolean guarding;

    /**
     * Hands life and the type's moveSpeed, attackRange and price to Entity before setting the
     * unit's own fields.
     */
    public Unit(World world, Player owner, Vector2 position, UnitType type, int life, Direction direction, State state, Posture posture) {
        super(world, owner, position, type.moveSpeed, type.attackRange, life,  type.getPrice());
        this.type = type;
        this.direction = direction;
        this.state = state;
        this.posture = posture;
        // Horses move at 1.6, pigs and catapults at 0.5, and every other type at 0.8.
        if (isHorse()) speed = 1.6f; else if (type == Unit.UnitType.PIG || isCatapult()) speed = 0.5f; else speed = 0.8f;

        this.idleBehavior = new IdleBehavior(this);
        this.moveBehavior = new MoveBehavior(this);
        this.fightBehavior = new FightBehavior(this);
        // These casts rely on create mapping VILLAGER to Villager, PIG to a BaseUnit and each hero
        // type to a BaseHero subclass; a subclass of another kind claiming one of these types
        // would throw ClassCastException here.
        if (isVillager()) {
            Villager villager = (Villager) this;
            this.gatherBehavior = new GatherBehavior(villager);
            this.buildBehavior = new BuildBehavior(villager);
        } else if (isPig()) {
            BaseUnit pig = (BaseUnit) this;
            this.eatBehavior = new EatBehavior(pig);
        } else if (isHero()) {
            this.powerBehavior = new PowerBehavior((BaseHero) this);
        }
    }

    /**
     * Rebuilds a unit from an element written by save. It finds the owner among the world's
     * players by id, leaving the owner null when none matches, then passes the saved attributes to
     * create. There the saved life becomes the level argument and is capped at the type's price; a
     * missing power defaults to 0 and a missing job to NONE.
     */
    public static Unit loadUnit(XmlReader.Element structure, World world) {
        // is the owner already present?
        Player owner = null;
        for (Player candidate : world.getPlayers()) {
            if (structure.getInt("owner") == candidate.getId()) {
                owner= candidate;
                break;
            }
        }
        Unit unit = Unit.create(world, owner,
                new Vector2(structure.getFloat("posx"), structure.getFloat("posy"))
                , Unit.UnitType.fromId(structure.getInt("type"))
                , structure.getInt("life")
                , structure.getFloat("power", 0)
                , Unit.Direction.fromIndex(structure.getInt("orientation"))
                , Unit.State.valueOf(structure.get("state"))
                , Unit.Posture.valueOf(structure.get("posture"))
                , Villager.Job.fromId(structure.getInt("job", Villager.Job.NONE.getId()))
        );
        // Only villagers saved with a bag get one; the kind and amount are added to the inventory
        // after construction.
        if (unit.isVillager() && structure.hasAttribute("bag_kind")) {
            Villager villager = (Villager) unit;
            villager.getInventory().add(Resource.Item.fromId(structure.getInt("bag_kind", 0)), structure.getInt("bag_amount", 0));
        }
        return unit;
    }

    /**
     * Creates a new unit at full level (the type's price) with power 300, facing west, idle and
     * aggressive, and with no job.
     */
    public static Unit createAt(World world, Player owner, Vector2 position, UnitType type) {
        return Unit.create(world, owner, position, type, type.getPrice(), 300.0f, Unit.Direction.WEST, Unit.State.IDLE, Unit.Posture.AGGRESSIVE, Villager.Job.NONE);
    }

    /**
     * Maps each type to its subclass after clipping the level to the type's price; for example, a
     * saved life of 30 for a villager (price 25) becomes 25. Only heroes receive power, only
     * villagers a job, and pigs get neither an owner nor a posture.
     */
    public static Unit create(World world, Player owner, Vector2 position, UnitType type, int level, float power, Direction direction, State state, Posture posture, Villager.Job job)
    {
        int normalizedLevel = Math.min(type.getPrice(), level);
        switch (type) {
            case VILLAGER: {
                return new Villager(world, owner, position, normalizedLevel, direction, state, job);
            }
            case SWORDMAN: {
                return new SwordmanUnit(world, owner, position, normalizedLevel, direction, state, posture);
            }
            case SPEARMAN: {
                return new SpearmanUnit(world, owner, position, normalizedLevel, direction, state, posture);
            }
            case BOWMAN: {
                return new BowmanUnit(world, owner, position, normalizedLevel, direction, state, posture);
            }
            case HORSE: {
                return new HorseUnit(world, owner, position, normalizedLevel, direction, state, posture);
            }
            case CATAPULT: {
                return new CatapultUnit(world, owner, position, normalizedLevel, direction, state, posture);
            }
            case RAM: {
                return new RamUnit(world, owner, position, normalizedLevel, direction, state, posture);
            }
            case ZEUS: {
                return new ZeusUnit(world, owner, position, normalizedLevel, power, direction, state, posture);
            }
            case POSEIDON: {
                return new PoseidonUnit(world, owner, position, normalizedLevel, power, direction, state, posture);
            }
            case HADES: {
                return new HadesHero(world, owner, position, normalizedLevel, power, direction, state, posture);
            }
            case ODIN: {
                return new OdinHero(world, owner, position, normalizedLevel, power, direction, state, posture);
            }
            case THOR: {
                return new ThorUnit(world, owner, position, normalizedLevel, power, direction, state, posture);
            }
            case LOKI: {
                return new LokiHero(world, owner, position, normalizedLevel, power, direction, state, posture);
            }
            case RA: {
                return new RaUnit(world, owner, position, normalizedLevel, power, direction, state, posture);
            }
            case OSIRIS: {
                return new OsirisHero(world, owner, position, normalizedLevel, power, direction, state, posture);
            }
            case ANUBIS: {
                return new AnubisHero(world, owner, position, normalizedLevel, power, direction, state, posture);
            }
            case PIG: {
                return new PigUnit(world, position, normalizedLevel, direction, state);
            }
        }
        return null;
    }

    /**
     * Uses the same defaults as createAt, but places the unit at (-256, -256).
     */
    public static Unit createAtOrigin(World world, Player owner, UnitType type) {
        return Unit.create(world, owner, new Vector2(-256, -256), type, type.getPrice(), 300.0f, Unit.Direction.WEST, Unit.State.IDLE, Unit.Posture.AGGRESSIVE, Villager.Job.NONE);
    }

    public void setGuarding(boolean value) {
        this.guarding = value;
    }

    public void startMove() {
        this.state = State.MOVE;
    }

    public boolean isPig() {
        return this.type == UnitType.PIG;
    }

    public Direction getDirection() {
        return direction;
    }

    public Posture getPosture() {
        return posture;
    }

    public void setPosture(Posture posture) {
        this.posture = posture;
    }

    /**
     * Used only to choose the targeted accessory frame in drawAccessory.
     */
    private boolean isTargeted() {
        return this.targeted;
    }

    /**
     * attack damage of the type, raised by half while mounted.
     * @return
     */
    public int getRange() {
        int damage = this.type.getCost();
        return mounted ? (int) (damage * 1.5) : damage;
    }

    /**
     * damage done to the given entity. against units it is reduced
     * by their defence, but is at least 1.
     * @param victim
     * @return
     */
    public int getDamageTo(Entity victim) {
        // Against a unit, the victim's defence is subtracted with a floor of 1. For example, a
        // swordman's 8 against a swordman (size 3) gives 5, and a villager's 2 against a horse
        // gives max(1, -1) = 1; buildings and resources take the full value.
        int damage = getRange();
        return victim.isUnit() ? Math.max(1, damage - ((Unit) victim).getCargoCapacity()) : damage;
    }

    /**
     * defence value of the type, plus 2 while cargo is carried.
     * @return
     */
    public int getCargoCapacity() {
        if (hasCargo()) return this.type.getSize() + 2;
        else return this.type.getSize();
    }

    /** the defence value (what getCargoCapacity returns) */
    public int getDefense() {
        return getCargoCapacity();
    }

    public boolean hasCargo() {
        return (this.cargo != null);
    }

    /**
     * The old bounds are deselected on the tile map before they move and the new ones are selected
     * afterwards, so the map's marked area follows the unit. The position is treated as the
     * centre, with the bounds offset by half the width and height.
     */
    public void setPosition(Vector2 position) {
        this.world.getTileMap().deselectArea(bounds);
        this.position = position;
        bounds.setPosition(position.x - width / 2.0f, position.y - height / 2.0f);
        this.world.getTileMap().selectArea(bounds);
    }

    public boolean isHero() {
        return this.type.hero;
    }

    @Override
    public boolean isBuilding() {
        return false;
    }

    @Override
    public boolean isResource() {
        return false;
    }

    @Override
    public float getHeight() {
        return 0.0f;
    }

    public boolean isRanged() {
        return this.type == UnitType.BOWMAN || this.type == UnitType.CATAPULT;
    }

    /**
     * Foot troops only; isMilitary adds horses, catapults and heroes, so villagers, rams and pigs
     * count as neither.
     */
    public boolean isSoldier() {
        return this.type == UnitType.SWORDMAN || this.type == UnitType.SPEARMAN || this.type == UnitType.BOWMAN;
    }

    public boolean isHorse() {
        return this.type == UnitType.HORSE;
    }

    public boolean isMilitary() {
        return (isSoldier() || isHorse() || isCatapult() || isHero());
    }

    public boolean isCatapult() {
        return this.type == UnitType.CATAPULT;
    }

    public boolean isVillager() {
        return this.type == UnitType.VILLAGER;
    }

    /**
     * Tests this unit's position point against the other entity's rectangle, edges included.
     */
    public boolean isInside(Entity other) {
        return (this.getPosition().x >= other.getX()
                && this.getPosition().x <= other.getX() + other.getWidth()
                && this.getPosition().y >= other.getPosition().y
                && this.getPosition().y <= other.getY() + other.getHeight());
    }

    public void setDirectionAngle(double radians) {
        this.direction = Unit.Direction.fromAngle(radians);
    }

    /**
     * atan2 gives radians in the range -π to π with east at 0, which is the convention fromAngle
     * expects.
     */
    public double angleTo(Vector2 point) {
        return Math.atan2(point.y - position.y, point.x - position.x);
    }

    /**
     * Requires a goal to be set, and aims at the goal's centre.
     */
    public void faceGoal() {
        this.direction = Direction.fromAngle(this.angleTo(this.goal.getCenter()));
    }

    /**
     * Compares against the type's sight, for example 511 for a bowman and 31 for a swordman, so a
     * unit's reach comes from its sight value.
     */
    public boolean isInRange() {
        return (this.distanceTo(goal) <= this.type.getSight());
    }

    /**
     * Drops the mark only when the given enemy is the current target, so clearing with any other
     * entity leaves the current target in place; the argument must be non-null, since equals is
     * called on it.
     */
    public void clearTarget(Entity enemy) {
        if (enemy.equals(target)) {
            this.targeted = false;
            this.target = null;
        }
    }

    public void setTargeted(Entity enemy) {
        this.target = enemy;
        this.targeted = true;
    }


    public boolean isIdle() {
        return (this.state == State.IDLE);
    }

    @Override
    public void destroy() {
        this.destroyed = true;
        onDestroyed();
    }

    public abstract void onDestroyed();

    public boolean isGuarding() {
        return this.guarding;
    }

    protected boolean isResting() {
        return this.resting;
    }

    /**
     * Does nothing unless the unit is resting; then it needs a weapon and stores what playSound
     * returns as lastTick.
     */
    public void updateTimer() {
        if (isResting()) {
            lastTick = weapon.playSound();
        }
    }

    public void setResting(boolean rest) {
        this.resting = rest;
    }

    /**
     * Needs gatherBehavior, so only villagers can call it.
     */
    public void startGathering() {
        this.state = State.GATHER;
        gatherBehavior.start();
    }

    public abstract void drawGather(SpriteBatch batch);

    /**
     * Moves toward the goal entity itself; approachGoal uses a point instead when the goal is a
     * building.
     */
    public void moveToGoal() {
        this.moveBehavior.moveTo(goal);
    }

    /**
     * Drops the goal but leaves the state unchanged, so callers switch state themselves.
     */
    public void stopWith(String reason) {
        this.stopReason = reason;
        this.goal = null;
    }

    /**
     * Acts as the villager harvest order: it casts this unit to Villager. A building target must
     * be a CropField, whose first plant becomes the resource; any other target must itself be a
     * Resource. approachGoal then gathers or walks.
     */
    public void attackGoal(Entity target) {
        this.goal = target;
        if (target.isBuilding()) {
            ((Villager) this).setResource((Resource) ((CropField) goal).getPlants().get(0));
        } else {
            ((Villager) this).setResource((Resource) goal);
        }
        this.approachGoal();
    }

    public void moveTo(Vector2 position) {
        this.moveBehavior.moveTo(position);
    }

    /**
     * Sets the goal first, because approachOrFight and the move methods read it.
     */
    public void attack(Entity target) {
        this.goal = target;
        this.approachOrFight();
    }

    public void approachOrFight() {
        if (this.isInRange()) {
            startFight();
        } else {
            this.moveToGoal();
        }
    }

    /**
     * Within sight the unit gathers at once; a building goal is approached by its centre point,
     * and any other goal by moveToGoal.
     */
    public void approachGoal() {
        if (this.distanceTo(goal) <= this.type.getSight()) {
            startGathering();
        } else if (goal.isBuilding()) {
            this.moveTo(getGoal().getCenter());
        } else {
            this.moveToGoal();
        }
    }

    public void buildOrMove() {
        if (this.distanceTo(goal) <= this.type.getSight()) {
            this.startBuild();
        } else {
            this.moveToGoal();
        }
    }

    /**
     * Available to every unit, since fightBehavior is always created.
     */
    public void startFight() {
        this.state = State.FIGHT;
        fightBehavior.start();
    }

    /**
     * Villager only: sets the goal and the BUILDER job, then builds at once if within sight, or
     * walks there otherwise.
     */
    public void buildAt(Building building) {
        this.goal = building;
        ((Villager) this).setJob(Villager.Job.BUILDER);
        buildOrMove();
    }

    public void startBuild() {
        this.state = State.BUILD;
        buildBehavior.start();
    }

    public abstract void drawBuild(SpriteBatch batch);

    public abstract void drawFight(SpriteBatch batch);

    /**
     * Villager only: marks the unit as guarding, then calls the villager's gather when within
     * sight, or walks to the building otherwise.
     */
    public void gatherAt(Building goal) {
        this.goal = goal;
        ((Villager) this).setGuarding(true);
        if (this.distanceTo(this.goal) <= this.type.getSight()) {
            ((Villager) this).gather();
        } else {
            this.moveToGoal();
        }
    }

    public void mount() {
        this.mounted = true;
    }

    /**
     * Any non-null cargo counts, so after this call the unit's defence rises by 2.
     */
    public void createCargo() {
        this.cargo = new OffhandRenderer(this);
    }

    public void unmount() {
        this.mounted = false;
    }

    public boolean isMounted() {
        return this.mounted;
    }

    /**
     * Follows the same deselect, shift and reselect order as setPosition, but moves the position
     * and bounds by the same delta instead of recentring them.
     */
    public void move(float dx, float dy) {
        this.world.getTileMap().deselectArea(bounds);
        this.position.x += dx;
        this.position.y += dy;
        this.bounds.setPosition(bounds.x + dx, bounds.y + dy);
        this.world.getTileMap().selectArea(bounds);
    }

    /**
     * Villagers also lose their job; for example, stop("enemy") leaves stopReason as
     * "STOP->enemy".
     */
    public void stop(String reason) {
        if (this.isVillager()) ((Villager) this).setJob(Villager.Job.NONE);
        this.stopWith("STOP->" + reason);
    }

    /**
     * Returns sight, the same reach isInRange uses, not the type's attackRange field.
     */
    public float getAttackRange() {
        return this.type.getSight();
    }

    public abstract void onVision();

    public UnitType getType() {
        return this.type;
    }

    public void setIdle() {
        this.state = State.IDLE;
    }

    public void startThinking() {
        this.state = State.THINK;
    }

    public void startEat() {
        this.state = State.EAT;
        eatBehavior.start();
    }

    /**
     * Advances the animation and state timers, then runs only the behavior for the current state.
     * THINK has no behavior, so the unit just waits, and GATHER, BUILD, EAT and POWER need
     * behaviors that only some kinds create.
     */
    @Override
    public void update(float delta) {
        super.update(delta);
        this.animationTime += delta;
        this.stateTime += delta;
        switch (this.state) {
            case IDLE:   { this.idleBehavior.update(); break; }
            case MOVE:   { this.moveBehavior.update(); break; }
            case GATHER: { this.gatherBehavior.update(delta); break; }
            case FIGHT:  { this.fightBehavior.update(delta); break; }
            case BUILD:  { this.buildBehavior.update(delta); break; }
            case EAT:    { this.eatBehavior.update(delta); break; }
            case POWER:  { this.powerBehavior.update(delta); break; }
        }
    }

    /**
     * Returns 0 for any state without a timed action, such as IDLE, MOVE or EAT.
     */
    public int getActionTime() {
        switch (state){
            case GATHER: { return gatherBehavior.getActionTime(); }
            case FIGHT:  { return fightBehavior.getActionTime(); }
            case BUILD:  { return buildBehavior.getActionTime(); }
        }
        return 0;
    }

    /**
     * Draws the shadow first so the body is drawn over it, then one frame set per state, with IDLE
     * and THINK sharing idle frames and GATHER and EAT sharing gather frames. The 64 by 8 health
     * bar goes last, on top.
     */
    @Override
    public void draw(SpriteBatch batch) {
        if (this.isSelected()) drawShadow(batch);
        switch (this.state) {
            case IDLE:
            case THINK:  { drawIdle(batch); break; }
            case MOVE:   { drawWalk(batch); break; }
            case GATHER: case EAT: { drawGather(batch); break; }
            case FIGHT:  { drawFight(batch); break; }
            case BUILD:  { drawBuild(batch); break; }
            case POWER:  { drawPowerCast(batch); break; }
        }
        if (showHealthBar) drawBar(batch, this.getLife(), this.getMaxLife(), 64, 8);
    }

    /**
     * Mounted takes precedence over targeted. The frame index is the direction index mod 2, so
     * WEST, SOUTH, EAST and NORTH use frame 0 and the diagonals use frame 1.
     */
    protected void drawAccessory(SpriteBatch batch) {
        TextureRegion frame = null;
        if (this.isMounted()) frame = getMap().mountedFrames[getDirection().getIndex() % 2];
        else if (this.isTargeted()) frame = getMap().targetedFrames[getDirection().getIndex() % 2];
        else return;
        batch.draw(frame, getX(), getY());
    }

    /**
     * draws the shadow frame matching the size of the unit.
     * @param batch
     */
    @Override
    protected void drawShadow(SpriteBatch batch) {
        // The index is the entity's size in 32-unit steps minus one, so a size of 64 picks
        // shadowFrames[1]; getSize() must be at least 32 for the index to be valid.
        batch.draw(world.getAssets().shadowFrames[(int) (this.getSize() / 32.0f) - 1], getX(), getY());
    }
    /**
     * Item ids start at 1, so id 3 reads slot 2; for a swordman ({60, 0, 20, 0}) that gives 20.
     */
    public int getLevelValue(Resource.Item type) {
        return this.type.getLevelCosts()[type.getId() - 1];
    }

    /**
     * Returns the type's own array, so writing to it changes the values for every unit of that
     * type.
     */
    public int[] getLevels() {
        return this.type.getLevelCosts();
    }

    public int getHousing() {
        return this.type.getHousing();
    }

    @Override
    public boolean isUnit() {
        return true;
    }

    public float getSpeed() {
        return speed;
    }

    public abstract void drawAttack(SpriteBatch batch, float x, float y, float timer, float interval, int turn);
    public abstract void drawMove(SpriteBatch batch, float x, float y, float timer, float interval, int turn);
    public abstract void drawPower(SpriteBatch batch, float x, float y);
    /** the unit's icon at the given place (panels, previews) */
    public abstract void drawPreview(SpriteBatch batch, float x, float y);
    public abstract void drawPowerCast(SpriteBatch batch);
    public abstract void drawWalk(SpriteBatch batch);
    public abstract void drawIdle(SpriteBatch batch);
    /**
     * Writes one unit element. The state is always saved as IDLE, so loaded units start idle
     * whatever they were doing, and enum values are written by name to match valueOf in loadUnit.
     * Villagers add their job and, when holding an item, the bag kind and amount; heroes add their
     * power.
     */
    public void save(XmlWriter structure) throws IOException {

        structure.element("unit")
                .attribute("type", this.type.getId())
                .attribute("posx", position.x)
                .attribute("posy", position.y)
                .attribute("life", life)
                .attribute("owner", this.owner.getId())
                .attribute("orientation", this.direction.getIndex())
                .attribute("state", State.IDLE)
                .attribute("posture", this.posture)
        ;
        if (this.isVillager()) {
            Villager villager = ((Villager) this);
            structure.attribute("job", villager.getJob().getId());
            if (villager.getInventory().getItem() != null) {
                structure.attribute("bag_kind", villager.getInventory().getItem().getId());
                structure.attribute("bag_amount", villager.getInventory().getAmount());
            }
        }
        if (this.isHero()) {
            BaseHero hero = (BaseHero) this;
            structure.attribute("power", hero.getPower());
        }
        // Closes the unit element, so every optional attribute has to be written before this call.
        structure.pop();
    }

    /**
     * translation key of the unit type, e.g.
     * <ul>
     *   <li>unit.villager</li>
     *   <li>unit.villager.desc</li>
     * </ul>
     *
     * @return
     */
    @Override
    public String getKey() {
        // For example, a horse gives unit.horse.
        return "unit." + this.type.getName();
    }

    public String getDescriptionKey() {
        // Appends .desc to getKey, so a horse gives unit.horse.desc.
        return this.getKey() + ".desc";
    }

    public Entity getGoal() {
        return this.goal;
    }

    public WorldAssets getMap() {
        return world.getAssets();
    }

    /** the weapons' frames and sounds; the same loader as getMap() */
    public WorldAssets getAssets() {
        return world.getAssets();
    }

    public FightBehavior getFightBehavior() {
        return fightBehavior;
    }

    /** null for a unit that is not a hero */
    public PowerBehavior getPowerBehavior() {
        return powerBehavior;
    }

    /** called when the player leaves the unit idle */
    public void onIdle() {
    }

    /**
     * a well's care: while the unit stands near one, it gets back one life point per second.
     */
    public void tick(float delta) {
        // Restores at most one point per call: three deltas of 0.4 reach 1.2, heal one point and
        // keep 0.2, while a single delta of 2.5 heals one point and carries 1.5 on.
        healing += delta;
        if (healing >= 1.0f) {
            healing -= 1.0f;
            this.life = Math.min(getMaxLife(), this.life + 1);
        }
    }

    /** who gave the current order (for debugging, as stopReason) */
    public void setOrderedBy(String who) {
        this.orderedBy = who;
    }

    /**
     * Writes the same field as setOrderedBy.
     */
    public void setAssignedBy(String who) {
        this.orderedBy = who;
    }

    /** from the centre to the corner where the unit's frames are drawn, on the screen */
    public float getDrawOffsetX() {
        // Computed as the centre minus the screen corner, on each axis.
        return getCenterX() - getScreenX();
    }

    public float getDrawOffsetY() {
        return getCenterY() - getScreenY();
    }

    /** the centre on the map, where the weapons' thrusts start */
    public Vector2 getCameraPosition() {
        return getCenter();
    }

    /** the screen offset of the draw origin, as the pole weapons name it */
    public float getCameraX() {
        // Returns the same value as getDrawOffsetX; getCameraY likewise mirrors getDrawOffsetY.
        return getDrawOffsetX();
    }

    public float getCameraY() {
        return getDrawOffsetY();
    }

    @Override
    public String toString() {
        // Debug text listing the type, position, size, bounds and state.
        return "unit : type="
                + type + ",x="
                + position.x + ",y="
                + position.y + ",width="
                + width + ",height="
                + height
                + " bounds :" + bounds.x + "," + bounds.y + "=" + bounds.width
                + " , state=" + state
        ;
    }
}
