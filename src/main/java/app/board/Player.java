package app.board;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.assets.AssetManager;
import app.assets.FactionTextures;
import app.game.building.Building;
import app.game.building.Building.BuildingType;
import app.stats.PlayerStats;
import app.unit.BaseHero;
import ai.AiPlayer;
import game.map.TileMap;
import resource.Resource;
import game.technology.Technology;
import game.unit.Unit;
import game.unit.Unit.UnitType;
import game.unit.Villager;

import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

/**
 * Represents a player in the game.
 */
public class Player {
    /**
     * An enumeration of player colors.
     */
    public enum PlayerColor {
        /**
         * Save and load go through getId and fromId, not the ordinal. These ids start at 1 and
         * must stay stable for saved games to keep their colors.
         */
        BLUE(1, "blue"),   // Blue color
        RED(2, "red"),    // Red color
        GREEN(3, "green"),  // Green color
        YELLOW(4, "yellow"), // Yellow color
        PURPLE(5, "purple"), // Purple color
        CYAN(6, "cyan");

        private int id;   // The ID of the color
        private String name;   // The name of the color

        /**
         * Constructs a PlayerColor enum instance with a given ID and name.
         * @param id The ID of the color.
         * @param name The name of the color.
         */
        private PlayerColor(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Returns the PlayerColor enum constant with the specified ID.
         * @param id The ID of the PlayerColor enum constant to be returned.
         * @return The PlayerColor enum constant with the specified ID, or null if there is none.
         */
        public static PlayerColor fromId(int id) {
            // Linear scan over the six constants. An id with no match, such as 0 or 7, yields null
            // rather than throwing.
            for (PlayerColor e : PlayerColor.values()) {
                if (e.getId() == id) return e;
            }
            return null;
        }

        /**
         * Returns the ID of the PlayerColor enum constant.
         * @return The ID of the PlayerColor enum constant.
         */
        public int getId() {
            return this.id;
        }

        /**
         * Returns the name of the PlayerColor enum constant.
         * @return The name of the PlayerColor enum constant.
         */
        public String getColorName() {
            return this.name;
        }

        /**
         * Returns a string representation of the PlayerColor enum constant.
         * @return A string representation of the PlayerColor enum constant.
         */
        @Override
        public String toString() {
            return this.name;
        }
    }

    /**
     * Enum representing different civilizations.
     */
    public enum Civilization {
        /**
         * Ids 1 to 3 are what save writes and load reads back through fromId, so they must not be
         * renumbered.
         */
        GREEK(1, "greek"),
        VIKING(2, "viking"),
        EGYPTIAN(3, "egyptian");

        private int id;
        private String name;

        /**
         * Construct a new Civilization enum with the given id and name.
         * @param id The id of the Civilization.
         * @param name The name of the Civilization.
         */
        private Civilization(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Returns the Civilization with the given id.
         * @param id The id of the Civilization.
         * @return The Civilization with the given id, or null if there is none.
         */
        public static Civilization fromId(int id) {
            // An unknown id yields null, which load passes straight into the constructor.
            for (Civilization e : Civilization.values()) {
                if (e.getId() == id) return e;
            }
            return null;
        }

        /**
         * Get the id of the Civilization.
         * @return The id of the Civilization.
         */
        public int getId() {
            return id;
        }

        /**
         * Get the name of the Civilization.
         * @return The name of the Civilization.
         */
        public String getAssetName() {
            return name;
        }

        /**
         * Get a string representation of the Civilization.
         * @return A string representation of the Civilization.
         */
        @Override
        public String toString() {
            return this.name;
        }
    }

    /**
     * The position of the Player in tile coordinates.
     */
    protected int[] tilePos;

    /**
     * The position of the Player in game coordinates.
     */
    protected Vector2 position;

    /**
     * An instance of the GameController class that controls the game.
     */
    private GameController listener;

    /**
     * An instance of the FactionTextures class that provides textures for the Player's faction.
     */
    private FactionTextures textures;

    /**
     * The ID of the Player.
     */
    protected int id;

    /**
     * The Civilization of the Player.
     */
    protected Civilization army;

    /**
     * The color of the Player.
     */
    protected PlayerColor color;

    /**
     * The team of the Player.
     */
    protected int team;

    /**
     * Array of resources owned by the player
     */
    protected int[] resources;

    /**
     * Player's current population count
     */
    protected int population;

    /**
     * Maximum population count allowed for the player
     */
    protected int populationCap;

    /**
     * Player's buildings
     */
    protected ArrayList<Building> units;

    /**
     * Number of buildings per building type
     */
    protected HashMap<BuildingType, Integer> buildingCounts;

    /**
     * Player's military and villager entities
     */
    protected ArrayList<Unit> entities;

    /**
     * Number of entities per every unit type
     */
    protected HashMap<UnitType, Integer> entityCounts;

    /**
     * Player's purchased upgrades
     */
    protected ArrayList<Technology> upgrades;

    /**
     * Upgrades that are currently being upgraded
     */
    protected ArrayList<Technology> pendingUpgrades;

    /**
     * Special hero structures the player has in the map
     */
    protected ArrayList<BaseHero> structures;

    /**
     * Structures currently under construction
     */
    protected ArrayList<BaseHero> constructionSites;

    /**
     * Records player's statistics
     */
    protected PlayerStats tracker;




    /**
     * Constructs a new Player object with the given civilization, color, and resources.
     *
     * @param army The civilization to which the player belongs.
     * @param color The color of the player.
     * @param team The team to which the player belongs.
     */
    public Player(int playerId, Civilization army, PlayerColor color, int team, int food, int wood, int gold, int stone) {
        this.id = playerId;
        this.army = army;
        this.color = color;
        this.team = team;
        // The slot order is food, wood, gold, stone. It must match getResource, the id-1 mapping
        // in getResourceOf and addResource, and the keys written by save.
        this.resources = new int[] {food, wood, gold, stone};
        this.population = this.population;
        this.populationCap = 0;

        this.units = new ArrayList<>();
        this.buildingCounts = new HashMap<>();
        // Every building type is seeded with 0 so that get() never returns null. getBuildingCount,
        // addUnit and removeUnit unbox the result directly.
        for (BuildingType field : BuildingType.values()) {
            this.buildingCounts.put(field, 0);
        }

        this.entities = new ArrayList<>();
        this.entityCounts = new HashMap<>();
        // Every unit type is seeded with 0 for the same reason. getUnitCount, hasUnitType,
        // addEntity and removeDeadEntities unbox without a null check.
        for (UnitType field : UnitType.values()) {
            this.entityCounts.put(field, 0);
        }

        this.upgrades = new ArrayList<>();
        this.pendingUpgrades = new ArrayList<>();

        this.structures = new ArrayList<>();
        this.constructionSites = new ArrayList<>();

        // The build speed is read once here from the overridable isAi(). The tracker keeps that
        // value even if isAi() would later answer differently.
        this.tracker = new PlayerStats(this.id, this.army, color, this.getBuildSpeed());
    }




    /**
     * Removes a hero structure.
     * @param structure The structure to remove.
     */
    private void removeStructure(BaseHero structure) {
        this.structures.remove(structure);
        // The listener stays null until setListener is called. Before that the HUD refresh is
        // skipped rather than failing.
        if (this.listener != null) this.listener.getGodButtonsPanel().refreshGods();
    }




    /**
     * Adds a hero structure.
     * @param structure The structure to add.
     */
    private void addStructure(BaseHero structure) {
        // Removing the hero from the construction sites first keeps it from sitting in both lists
        // at once.
        this.removeConstruction(structure);
        this.structures.add(structure);
        if (this.listener != null) this.listener.getGodButtonsPanel().refreshGods();
    }




    /**
     * Frees a certain amount of population from the player.
     * @param pop The amount of population to free.
     */
    private void freePopulation(int pop) {
        // Not clamped. Freeing more than was occupied drives the population below zero.
        this.population -= pop;
    }




    /**
     * Occupy a certain amount of population.
     * @param pop Amount of population to occupy.
     */
    private void occupyPopulation(int pop) {
        // Not checked against the cap. Callers use hasHousingFor beforehand.
        this.population += pop;
    }




    /**
     * Load a player from an XML element
     */
    public static Player load(XmlReader.Element e) {
        // Type 1 is the value save writes for this class. Any other value is handed to the AI
        // loader. The colour or civilization can come back null if the stored id matches no
        // constant.
        if (e.getInt("player_type") == 1) return new Player(e.getInt("id"), Civilization.fromId(e.getInt("army")),
                PlayerColor.fromId(e.getInt("color")), e.getInt("team"), e.getInt("food"), e.getInt("wood"), e.getInt("gold"),
                e.getInt("stone"));
        return AiPlayer.loadAiPlayer(e);
    }




    /**
     * Retrieves the amount of a specific resource owned by the player.
     * @param index The index of the resource. (food = 0, wood = 1, gold = 2, stone = 3)
     * @return The amount of the resource owned by the player.
     */
    public int getResource(int index) {
        // Valid indexes are 0 to 3. Anything else throws ArrayIndexOutOfBoundsException.
        return this.resources[index];
    }




    /**
     * Retrieves the amount of a specific resource owned by the player.
     * @param item The specific resource item.
     * @return The amount of the resource owned by the player.
     */
    public int getResourceOf(Resource.Item item) {
        // Item ids are 1-based, so the item with id 1 reads slot 0, food.
        return this.resources[item.getId()-1];
    }




    /**
     * Returns the total number of siege units (rams and catapults) the player has.
     * @return the total number of siege units
     */
    public int getSiegeCount() {
        return this.getUnitCount(UnitType.CATAPULT)+this.getUnitCount(UnitType.RAM);
    }




    /**
     * Retrieves the team number of the player.
     * @return the team number of the player.
     */
    public int getTeam() {
        return this.team;
    }




    /**
     * Returns a list of upgrades that the player has obtained.
     * @return a list of upgrades that the player has obtained.
     */
    public ArrayList<Technology> getUpgrades() {
        // Returns the live list. Adding through it skips the pending-list handling and the SHIELD
        // cargo step in acquireUpgrade.
        return this.upgrades;
    }




    /**
     * Calculates the build speed of the player.
     * @return the build speed
     */
    public int getBuildSpeed() {
        // An AI player builds at speed 2 and a human at 1. This class always answers false to
        // isAi(), so it always gets 1.
        return this.isAi() ? 2 : 1;
    }





    /**
     * Returns the number of units (or entities) of a given type.
     * @param unitType The type of unit.
     * @return The number of units of the given type.
     */
    public int getUnitCount(UnitType unitType) {
        // Never null for a real type, because the constructor seeded every type with 0.
        return this.entityCounts.get(unitType);
    }




    /**
     * Get the list of entities owned by the player
     * @return list of entities owned by the player
     */
    public ArrayList<Unit> getEntities() {
        // Returns the live list. Changes made through it bypass population, the per-type counts
        // and the tracker.
        return this.entities;
    }




    /**
     * Get the number of villagers currently owned by this player.
     * @return The number of villagers currently owned by this player.
     */
    public int getVillagerCount() {
        return this.getUnitCount(UnitType.VILLAGER);
    }




    /**
     * Returns the number of military units currently owned by this player.
     * @return the total number of military units owned by the player
     */
    public int getMilitaryCount() {
        return this.getUnitCount(UnitType.SWORDMAN) + this.getUnitCount(UnitType.SPEARMAN) + this.getUnitCount(UnitType.BOWMAN);
    }




    /**
     * Check if a BaseHero is under construction by this player.
     * @param site The BaseHero to check.
     * @return True if the BaseHero is under construction by this player, false otherwise.
     */
    public boolean isUnderConstruction(BaseHero site) {
        return this.constructionSites.contains(site);
    }




    /**
     * Returns whether or not this player has housing capacity for the given unit.
     * @param unit the unit to check housing capacity for
     * @return true if there is enough housing capacity, false otherwise
     */
    public boolean hasHousingFor(Unit unit) {
        // The new total may equal the cap. For example, population 10, cost 2 and cap 12 pass, but
        // cost 3 fails.
        return this.population+unit.getHousing() <= this.getPopulationCap();
    }




    /**
     * Checks if player has enough of a certain resource item.
     * @param item the resource item to check
     * @param amount the amount of the resource item to check against
     * @return true if the player has enough of the resource item, false otherwise
     */
    public boolean hasEnoughResource(Resource.Item item, int amount) {
        return this.getResourceOf(item) >= amount;
    }




    /**
     * Checks if the player owns at least one unit of the given hero's type.
     * @param building the hero whose type is checked
     * @return true if the player has at least one unit of that type, false otherwise
     */
    public boolean hasBuildingType(BaseHero building) {
        return this.entityCounts.get(building.getType())>0;
    }




    /**
     * Returns whether the player has at least one unit of the specified type.
     * @param type the Unit.UnitType to check for
     * @return true if the player has at least one unit of the specified type, false otherwise
     */
    public boolean hasUnitType(UnitType type) {
        return this.entityCounts.get(type)>0;
    }




    /**
     * Checks if the player has an upgrade of the given type.
     * @param type the type of the upgrade to check
     * @return true if the player has an upgrade of the given type, false otherwise
     */
    public boolean hasUpgradeType(Technology.TechnologyType type) {
        for (Technology upgrade : this.upgrades) {
            if (upgrade.getType() == type) return true;
        }
        return false;
    }




    /**
     * Check if this player has purchased the given upgrade.
     * @param upgrade upgrade to check
     * @return true if this player has purchased the given upgrade, false otherwise
     */
    public boolean ownsUpgrade(Technology upgrade) {
        return this.upgrades.contains(upgrade);
    }




    /**
     * Load textures
     */
    public void dispose() {
        this.textures.loadAllTextures();
    }




    /**
     * Set game controller
     * @param gc the game controller to set
     */
    public void setListener(GameController gc) {
        this.listener = gc;
    }




    /**
     * Whether this player is controlled by the computer.
     * @return false for a human player
     */
    public boolean isAi() {
        return false;
    }




    /**
     * Check if this player has been defeated
     * @return true if player has been defeated, false otherwise
     */
    public boolean isDefeated() {
        // Any wall-or-gate-free building keeps the player alive, whether or not it is complete.
        // With only walls and gates left, defeat depends only on having no entities.
        for (Building unit : this.units) {
            System.out.println("LOLILO + "+unit);
            if (!unit.isWall() && !unit.isGate()) return false;
        }
        System.out.println("GOO GOO : "+this.entities.isEmpty());
        return this.entities.isEmpty();
    }




    /**
     * Checks if this player is an enemy of another player.
     * @param player The player to check against.
     * @return true if this player is an enemy of the other player, false otherwise.
     */
    public boolean isEnemyOf(Player player) {
        // A null player counts as an enemy. Players on the same team, including the player itself,
        // never do.
        return (player == null) || this.team != player.team;
    }




    /**
     * Creates the faction textures with the given AssetManager and loads the preselect atlases
     * @param game the AssetManager to load the textures with
     */
    public void initTextures(AssetManager game) {
        this.textures = new FactionTextures(game, this);
        this.textures.preloadAtlases();
    }




    /**
     * Updates the player's population cap based on the worker capacity of each building.
     */
    public void updatePopulationCap() {
        int cap = 0;
        for (Building unit : this.units) {
            // Buildings still under construction add no capacity until this runs again after they
            // complete.
            if (unit.isComplete()) cap += unit.getWorkerCapacity();
        }
        // Clamped to 75. Eight complete buildings of capacity 10 give 80, which becomes 75.
        this.populationCap = Math.min(cap, 75);
    }




    /**
     * Remove a unit from the player's buildings
     * @param unit The unit to be removed
     */
    public void removeUnit(Building unit) {
        // Population is not reduced here. Losing a building can leave the population above the new
        // cap.
        this.units.remove(unit);
        this.buildingCounts.put(unit.getType(), this.buildingCounts.get(unit.getType())-1);
        this.updatePopulationCap();
        // Walls and gates are never counted as lost buildings, matching addUnit's creation count.
        if (!unit.isGate() && !unit.isWall()) this.tracker.incrementBuildingsLost();
        // Requires setListener to have been called if this removal can defeat the player.
        if (this.isDefeated()) this.listener.onPlayerDefeated(this);
    }




    /**
     * Adds a unit to the player's buildings
     * @param unit Unit to be added
     * @param incrementTracker Whether to count the building as created in the statistics
     */
    public void addUnit(Building unit, boolean incrementTracker) {
        this.units.add(unit);
        this.buildingCounts.put(unit.getType(), this.buildingCounts.get(unit.getType())+1);
        this.updatePopulationCap();
        // Pass false when re-adding existing buildings, for example on load, so they are not
        // counted as newly created.
        if (incrementTracker && !unit.isGate() && !unit.isWall()) this.tracker.incrementBuildingsCreated();
    }




    /**
     * Remove a building site from the player.
     * @param site The building site to remove.
     */
    public void removeConstruction(BaseHero site) {
        this.constructionSites.remove(site);
    }




    /**
     * Add a building site to the player.
     * @param site The building site to add.
     */
    public void addConstruction(BaseHero site) {
        // The site stays listed until removeConstruction or addStructure takes it out.
        this.constructionSites.add(site);
    }




    /**
     * Spend the given amount of resources.
     * @param resources Resources to spend.
     */
    public void spendResources(int[] resources) {
        // Does no affordability check. Call canAfford first or the balances go negative. The array
        // needs at least four entries in food, wood, gold, stone order.
        for (int i=0; i<4; i++) this.resources[i]-=resources[i];
    }




    /**
     * Remove a pending upgrade.
     * @param upgrade Pending upgrade to remove.
     */
    public void removePendingUpgrade(Technology upgrade) {
        this.pendingUpgrades.remove(upgrade);
    }




    /**
     * Add resource to the player.
     * @param item Resource to add
     * @param qty Quantity of the resource to add
     */
    public void addResource(Resource.Item item, int qty) {
        this.resources[item.getId()-1] += qty;
        // The tracker records every amount added here, so the totals include whatever the caller
        // passes.
        this.tracker.addResource(item, qty);
    }




    /**
     * Sets the player's population and population cap to 0.
     */
    public void resetPopulation() {
        this.population = 0;
        this.populationCap = 0;
        // a new world counts only what it creates
        this.tracker.setUnitsCreated(0);
        this.tracker.setBuildingsCreated(0);
        this.entityCounts.replaceAll((type, count) -> 0);
    }




    /**
     * Purchase an upgrade, remove it from pending upgrades and add it to purchased upgrades.
     * @param upgrade The upgrade to acquire.
     */
    public void acquireUpgrade(Technology upgrade) {
        // Pending comes off first, then the upgrade is owned. A second call adds a duplicate
        // entry.
        this.removePendingUpgrade(upgrade);
        this.upgrades.add(upgrade);
        // SHIELD re-creates cargo on every field entity and also on units held by barracks and
        // stables, both active and stored. Those units are not in the entities list.
        if (upgrade.getType() == Technology.TechnologyType.SHIELD) {
            for (Unit unit : this.entities) unit.createCargo();
            for (Building unit : this.units) {
                if (unit.getType() == BuildingType.BARRACK || unit.getType() == BuildingType.STABLE) {
                    for (Unit u : unit.getUnits()) u.createCargo();
                    for (Unit u : unit.getStoredUnits()) u.createCargo();
                }
            }
        }
    }




    /**
     * Sets the player's army.
     * @param army The army to set for the player.
     */
    public void setArmy(Civilization army) {
        this.army = army;
        this.tracker.setArmy(this.army);
    }




    /**
     * Adds an upgrade to the player's pending upgrades list.
     * @param upgrade The upgrade to be added.
     */
    public void addPendingUpgrade(Technology upgrade) {
        this.pendingUpgrades.add(upgrade);
    }




    /**
     * Sets the player's color.
     * @param color The PlayerColor to set.
     */
    public void setColor(PlayerColor color) {
        this.color = color;
        this.tracker.setColor(this.color);
    }




    /**
     * Adds an entity to the player's entities.
     * @param entity The entity to add.
     * @param incrementTracker Whether to increment the unit created count of the player.
     */
    public void addEntity(Unit entity, boolean incrementTracker) {
        this.entities.add(entity);
        // Population grows by the unit's cost, not by one, which matches hasHousingFor.
        this.occupyPopulation(entity.getHousing());
        // Heroes are tracked both as entities and as structures.
        if (entity.isHero()) this.addStructure((BaseHero) entity);
        // Read-then-put relies on the zero seeding done in the constructor.
        this.entityCounts.put(entity.getType(), this.entityCounts.get(entity.getType())+1);
        // Pass false when restoring existing units so they are not counted as newly created.
        if (incrementTracker) this.tracker.incrementUnitsCreated();
    }




    /**
     * Sets the current statistics tracker for this player to the provided statistics.
     * @param stats the PlayerStats object to set as the current tracker for this player
     */
    public void setTracker(PlayerStats stats) {
        this.tracker = stats;
    }




    /**
     * Checks if the player can afford the given costs.
     * @param costs The array of costs to check against player resources.
     * @return The boolean of whether the player can afford the given costs.
     */
    public boolean canAfford(int[] costs) {
        // The first short slot fails the check. Costs {50,0,0,0} against 40 food return false.
        for (int i = 0; i < 4; i++) {
            if (costs[i] > this.resources[i]) {
                return false;
            }
        }
        return true;
    }




    /**
     * Sets the tile position of the player.
     * @param x The x coordinate of the tile position.
     * @param y The y coordinate of the tile position.
     */
    public void setTilePosition(int x, int y) {
        this.tilePos = new int[] {x, y};
        // tiles are 32 units wide; the position is the tile's center
        this.position = new Vector2(x*32.0F+16.0F,
                y*32.0F+16.0F);
    }




    /**
     * Removes dead entities from the player's entity list, deselects their area on the tile map and increments the units lost stat.
     * If the player is defeated, notifies the game controller.
     * @param tileMap The game tile map to update.
     */
    public void removeDeadEntities(TileMap tileMap) {
        // The iterator's remove is used because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<Unit> iter = this.entities.iterator();
        while (iter.hasNext()) {
            Unit curr = iter.next();
            if (curr.isDead()) {
                iter.remove();
                this.freePopulation(curr.getHousing());
                if (curr.isHero()) this.removeStructure((BaseHero) curr);
                this.entityCounts.put(curr.getType(), this.entityCounts.get(curr.getType()) - 1);
                // The dead unit's area on the tile map is cleared as soon as it is removed.
                tileMap.deselectArea(curr.getOccupiedArea());
                this.tracker.incrementUnitsLost();
                // Checked after each removal. The entity half of the test can only pass once the
                // last entity is gone. Requires the listener to be set.
                if (this.isDefeated()) this.listener.onPlayerDefeated(this);
            }
        }
    }




    /**
     * Sets the team of this player.
     * @param team the team number to set
     */
    public void setTeam(int team) {
        this.team = team;
    }




    /**
     * Counts the number of completed buildings, walls and gates excluded.
     * @return The number of completed buildings owned by this player.
     */
    public int countAvailableUnits() {
        int number = 0;
        for (Building unit : this.units) {
            // Incomplete buildings, walls and gates are left out. isDefeated, by contrast, counts
            // incomplete buildings.
            if (unit.isComplete() && !unit.isGate() && !unit.isWall()) number++;
        }
        return number;
    }




    /**
     * Checks if the specified upgrade is currently pending.
     * @param upgrade the upgrade to check
     * @return true if the upgrade is pending, false otherwise
     */
    public boolean hasPendingUpgrade(Technology upgrade) {
        return this.pendingUpgrades.contains(upgrade);
    }




    /**
     * Save player's data to an XML file
     * @param writer The XML writer used to write the data
     * @throws IOException if writing fails
     */
    public void save(XmlWriter writer) throws IOException {
        // Only identity, team and the four resource totals are written. Units, buildings, upgrades
        // and population are not part of this element. Type 1 is what load checks for a human
        // player.
        writer.element("player").attribute("id", this.id).attribute("player_type", 1).attribute("army", this.army.getId())
                .attribute("color", this.color.getId()).attribute("team", this.team)
                .attribute("food", this.resources[0]).attribute("wood", this.resources[1])
                .attribute("gold", this.resources[2]).attribute("stone", this.resources[3]);
        writer.pop();
    }




    public Civilization getArmy() {
        return this.army;
    }




    public FactionTextures getController() {
        return this.textures;
    }

    /** the player's army and colour art (the same loader as getController()) */
    public FactionTextures getAssets() {
        return this.textures;
    }




    /**
     * Retrieves the number of buildings of a given type.
     * @param type The type of building to count.
     * @return The number of buildings of the given type.
     */
    public int getBuildingCount(BuildingType type) {
        return this.buildingCounts.get(type);
    }




    /**
     * Retrieves a list of all the buildings controlled by this player.
     * @return A list of all the buildings controlled by this player.
     */
    public ArrayList<Building> getUnits() {
        // Returns the live list. Mutating it skips the building counts and the population cap
        // refresh.
        return this.units;
    }




    public PlayerColor getColor() {
        return this.color;
    }




    /**
     * Get a list of villagers that are currently gathering resources.
     * @return A list of villagers that are currently gathering resources.
     */
    public ArrayList<Villager> getGatherers() {
        // Builds a fresh list on each call, so changing the result does not affect the player.
        ArrayList<Villager> units = new ArrayList<Villager>();
        for (Unit u : this.entities) {
            if (u.isVillager()) {
                Villager v = (Villager) u;
                if (v.isGathering()) units.add(v);
            }
        }
        return units;
    }




    /**
     * Get a list of structures owned by this player
     * @return A list of structures owned by this player
     */
    public ArrayList<BaseHero> getStructures() {
        // Returns the live list. removeStructure and addStructure also refresh the HUD, and direct
        // edits do not.
        return this.structures;
    }




    /**
     * Get a number of horse-riding units owned by this player
     * @return A number of horse-riding units owned by this player
     */
    public int getHorseCount() {
        return this.getUnitCount(UnitType.HORSE);
    }




    /**
     * Get a string that represents the player
     * @return A string that represents the player
     */
    @Override
    public String toString() {
        return "PLAYER\n" +
                "id="+this.id+"\n" +
                "color="+this.color+"\n" +
                "army="+this.army+" => res="+Arrays.toString(this.resources);
    }




    public int getId() {
        return this.id;
    }




    /**
     * Get a list of villagers that are idle.
     * @return A list of idle villagers
     */
    public ArrayList<Villager> getMobileUnits() {
        ArrayList<Villager> units = new ArrayList<>();
        for (Unit entity : this.entities) {
            // Selects by isIdle(), unlike getIdleUnits, which selects villagers whose isWorking()
            // is false.
            if (entity.isIdle() && entity.isVillager()) units.add((Villager) entity);
        }
        return units;
    }




    /**
     * Get the population cap.
     * @return population cap
     */
    public int getPopulationCap() {
        return this.populationCap;
    }




    /**
     * Get a list of villagers that are not working.
     * @return A list of villagers that are not working
     */
    public ArrayList<Villager> getIdleUnits() {
        // Builds a fresh list on each call.
        ArrayList<Villager> units = new ArrayList<>();
        for (Unit u : this.entities) {
            if (u.isVillager()) {
                Villager v = (Villager) u;
                if (!v.isWorking()) units.add(v);
            }
        }
        return units;
    }

    /**
     * Get a list of all the villagers of this player.
     * @return A new list of the player's villagers
     */
    public ArrayList<Villager> getVillagers() {
        ArrayList<Villager> units = new ArrayList<>();
        for (Unit u : this.entities) {
            if (u.isVillager()) units.add((Villager) u);
        }
        return units;
    }




    public PlayerStats getTracker() {
        return this.tracker;
    }




    /**
     * Get total population.
     * @return total population
     */
    public int getPopulation() {
        return this.population;
    }
}
