/*
 * Provides the shared base for god powers, each a timed area effect owning lists of moving units
 * and landing strikes. A power comes from createPower by type, from createPowerForGod, which maps
 * a god's type to a power at the god's position, or from loadPower, which rebuilds one from the
 * element save writes. The PowerType table gives each power its size, its damage per hit (the cost
 * value) and its duration (the range value). applyToArea deals that damage to enemy buildings and
 * units inside a rectangle.
 */
package app.weather;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.io.IOException;
import java.util.ArrayList;

import app.board.Player;
import app.game.building.Building;
import entity.Entity;
import game.map.World;
import game.unit.Unit;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

public abstract class Power extends Entity {
    protected PowerType type;
    protected Unit.Direction orientation;
    /**
     * Seconds the power runs, taken from the type's range value.
     */
    protected float duration;
    /**
     * Spawned and updated by subclasses, which each decide when entries are added and removed.
     */
    protected ArrayList<PowerUnit> units;
    protected ArrayList<Strike> strikes;
    /**
     * Id returned by Numbers.playSound when a subclass plays its sound.
     */
    protected long soundId;


    public Power(World world, Player player, Vector2 position, PowerType type, Unit.Direction orientation, float time) {
        // The type's slot count is used for both width and height.
        super(world, player, position, type.getSlots(), type.getSlots(), 100, 100);
        this.type = type;
        this.orientation = orientation;
        // A restored power gets its saved time here, so it resumes part-way through its duration.
        this.time = time;
        this.duration = type.getRange();
        this.units = new ArrayList<>();
        this.strikes = new ArrayList<>();
    }

    @Override
    public String getKey() {
        return null;
    }

    /**
     * Each of the five PowerType constants has a case, so the trailing null is reached only for a
     * type with no case. A null type, which fromId returns for an unknown id, makes the switch
     * throw NullPointerException.
     */
    public static Power createPower(World world, Player player, Vector2 position, PowerType type, Unit.Direction orientation, float time) {

        switch (type) {
            case THUNDERSTORM:
                return new ThunderstormWeather(world, player, position, orientation, time);
            case CROWS:
                return new CrowsPower(world, player, position, orientation, time);
            case METEORS:
                return new MeteorsPower(world, player, position, orientation, time);
            case WATER_WAVE:
                return new WaterWaveWeather(world, player, position, orientation, time);
            case SUN_WAVE:
                return new SunWavePower(world, player, position, orientation, time);
        }
        return null;
    }

    /**
     * Zeus and Thor share the thunderstorm. Thunderstorm and meteors always face WEST, while the
     * other powers take the god's own facing. A god type with no case returns null.
     */
    public static Power createPowerForGod(Unit god) {

        switch (god.getType()) {
            case ZEUS:
            case THOR:
                return Power.createPower(god.getWorld(), god.getPlayer(), god.getPosition(), PowerType.THUNDERSTORM, Unit.Direction.WEST, 0);
            case POSEIDON:
                return Power.createPower(god.getWorld(), god.getPlayer(), god.getPosition(), PowerType.WATER_WAVE, god.getDirection(), 0);
            case ODIN:
                return Power.createPower(god.getWorld(), god.getPlayer(), god.getPosition(), PowerType.CROWS, god.getDirection(), 0);
            case OSIRIS:
                System.out.println("GOD POSITION = " + god.getPosition().x + "," + god.getPosition().y);
                return Power.createPower(god.getWorld(), god.getPlayer(), god.getPosition(), PowerType.METEORS, Unit.Direction.WEST, 0);
            case RA:
                return Power.createPower(god.getWorld(), god.getPlayer(), god.getPosition(), PowerType.SUN_WAVE, god.getDirection(), 0);
        }
        return null;
    }

    public static Power loadPower(XmlReader.Element xmlPower, World world) {
        // The first player whose id matches the saved owner; null if there is none
        Player player = null;
        for (Player p : world.getPlayers()) {
            if (xmlPower.getInt("owner") == p.getId()) {
                player = p;
                break;
            }
        }
        // Only type, centre, owner, orientation and time are restored. Units, strikes and spawn
        // timers start empty or at zero.
        return Power.createPower(
                world,
                player,
                new Vector2(xmlPower.getFloat("posx"), xmlPower.getFloat("posy")),
                PowerType.fromId(xmlPower.getInt("type")),
                Unit.Direction.fromIndex(xmlPower.getInt("orientation")),
                xmlPower.getFloat("time")

        );
    }

    @Override
    public float getRotation() {
        return 0;
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isHoverable() {
        return false;
    }

    @Override
    public boolean isBlocking() {
        return false;
    }

    @Override
    public void drawShadow(SpriteBatch batch, float tileX, float tileY) {

    }

    @Override
    public void dispose() {

    }

    public ArrayList<Strike> getStrikes() {
        return strikes;
    }

    public ArrayList<PowerUnit> getUnits() {
        return units;
    }

    // Damages every building and unit of enemy players that touches the area
    protected void applyToArea(Rectangle bounds) {
        for (Player p : world.getPlayers()) {
            if (player.isEnemyOf(p)) {
                // Loops over copies, so an owner's lists can change during applyDamage without
                // breaking iteration.
                for (Building building : new ArrayList<>(p.getUnits())) {
                    if (building.intersects(bounds)) {
                        // Each overlapping target takes the type's cost as damage, for example 30
                        // per meteor impact.
                        building.applyDamage(type.getCost());
                    }
                }
                for (Unit unit : new ArrayList<>(p.getEntities())) {
                    if (unit.intersects(bounds)) {
                        unit.applyDamage(type.getCost());
                    }
                }
            }
        }
    }

    /**
     * Subclasses start their sound here; those that play one store its id in soundId.
     */
    public abstract void loadSound();

    /**
     * Writes one power element with the type id, centre, owner id, orientation index and elapsed
     * time, under the attribute names loadPower reads back.
     */
    public void save(XmlWriter xmlWriter) throws IOException {
        xmlWriter.element("power")
                .attribute("type", type.getId())
                .attribute("posx", position.x)
                .attribute("posy", position.y)
                .attribute("owner", player.getId())
                .attribute("orientation", orientation.getIndex())
                .attribute("time", time);
        xmlWriter.pop();
    }

    public enum PowerType {

        /**
         * Columns are id, name, slots, cost and range. The id is what save writes and fromId
         * reads, cost is damage per hit and range is the duration in seconds.
         */
        THUNDERSTORM(1, "thundertsorm", 6, 30, 8),
        CROWS(2, "crows", 5, 20, 5),
        METEORS(3, "meteors", 6, 30, 8),
        WATER_WAVE(4, "water_wave", 5, 20, 1),
        SUN_WAVE(5, "sun_wave", 5, 20, 1);

        private int id;
        private String name;
        private int slots;
        private int cost;
        private float range;


        PowerType(int id, String name, int slots, int cost, float range) {
            this.id = id;
            this.name = name;
            this.slots = slots;
            this.cost = cost;
            this.range = range;
        }

        /**
         * Linear search over the constants; an unknown id returns null.
         */
        public static PowerType fromId(int id) {
            for (PowerType type : values()) {
                if (type.getId() == id) {
                    return type;
                }
            }
            return null;
        }

        public int getCost() {
            return cost;
        }

        public float getRange() {
            return range;
        }

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            // Gives the numeric id as text, for example "3" for METEORS.
            return "" + id;
        }

        public int getSlots() {
            return slots;
        }
    }
}
