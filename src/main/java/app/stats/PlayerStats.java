/*
 * Per-player counters for one game: resources gathered by kind, plus units and buildings created,
 * killed and lost, alongside an id, army, color and player type. During play, addResource and the
 * increment methods accumulate values. read and write map every field to an attribute of a single
 * stats_player element. Army and color are written as numeric ids with getId and read back with
 * fromId, so those ids must stay stable. The four resource slots follow the order food, wood,
 * gold, stone in both read and write.
 */
package app.stats;

import java.io.IOException;

import app.board.Player;

import resource.Resource;

import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

public class PlayerStats {
    private int playerId;
    private Player.Civilization army;
    private Player.PlayerColor color;
    private int[] resources;
    private int unitsCreated;
    private int unitsKilled;
    private int unitsLost;
    private int buildingsCreated;
    private int buildingsKilled;
    private int buildingsLost;
    /**
     * The player type has no getter or setter; it is set only by the constructor and is carried
     * through read and write unchanged.
     */
    private int playerType;

    public PlayerStats(int id, Player.Civilization army, Player.PlayerColor color, int playerType) {
        this.playerId = id;
        this.army = army;
        this.color = color;
        this.playerType = playerType;

        // There are four slots, indexed 0 to 3. Index 0 is written as food, 1 as wood, 2 as gold
        // and 3 as stone.
        this.resources = new int[4];
        this.unitsCreated = 0;
        this.unitsKilled = 0;
        this.unitsLost = 0;
        this.buildingsCreated = 0;
        this.buildingsKilled = 0;
        this.buildingsLost = 0;
    }

    /**
     * Every attribute listed here and below must be present. libGDX getInt throws if an attribute
     * is missing, so a partial element cannot be loaded.
     */
    public static PlayerStats read(XmlReader.Element root) {
        PlayerStats stats = new PlayerStats(
            root.getInt("id"),
            Player.Civilization.fromId(root.getInt("army")),
            Player.PlayerColor.fromId(root.getInt("color")),
            root.getInt("player_type")
        );

        // The array order must match the index order used by write; swapping two entries here
        // would swap those resources on every load.
        stats.setResources(new int[] {
            root.getInt("food"),
            root.getInt("wood"),
            root.getInt("gold"),
            root.getInt("stone")
        });
        stats.setUnitsCreated(root.getInt("units_created"));
        stats.setUnitsKilled(root.getInt("units_killed"));
        stats.setUnitsLost(root.getInt("units_lost"));
        stats.setBuildingsCreated(root.getInt("buildings_created"));
        stats.setBuildingsKilled(root.getInt("buildings_killed"));
        stats.setBuildingsLost(root.getInt("buildings_lost"));

        return stats;
    }

    public void addResource(Resource.Item resource, int quantity) {
        // Resource ids are treated as 1-based. For example, an item with id 3 adds to index 2,
        // which is written as gold. An id outside 1 to 4 throws ArrayIndexOutOfBoundsException.
        resources[resource.getId()-1] += quantity;
    }

    public void incrementBuildingsCreated() {
        buildingsCreated++;
    }

    public void incrementUnitsCreated() {
        unitsCreated++;
    }

    public int getBuildingsCreated() {
        return buildingsCreated;
    }

    public int getBuildingsKilled() {
        return buildingsKilled;
    }

    public int getBuildingsLost() {
        return buildingsLost;
    }

    public Player.Civilization getArmy() {
        return army;
    }

    public Player.PlayerColor getColor() {
        return color;
    }

    public int getId() {
        return playerId;
    }

    /**
     * Returns the live array rather than a copy, so changes made by the caller alter the stored
     * counts.
     */
    public int[] getResources() {
        return resources;
    }

    public int getUnitsCreated() {
        return unitsCreated;
    }

    public int getUnitsKilled() {
        return unitsKilled;
    }

    public int getUnitsLost() {
        return unitsLost;
    }

    public void incrementBuildingsLost() {
        buildingsLost++;
    }

    public void incrementUnitsLost() {
        unitsLost++;
    }

    public void setBuildingsCreated(int buildingsCreated) {
        this.buildingsCreated = buildingsCreated;
    }

    public void setBuildingsKilled(int buildingsKilled) {
        this.buildingsKilled = buildingsKilled;
    }

    public void setBuildingsLost(int buildingsLost) {
        this.buildingsLost = buildingsLost;
    }

    public void setArmy(Player.Civilization army) {
        this.army = army;
    }

    public void setColor(Player.PlayerColor color) {
        this.color = color;
    }

    /**
     * Stores the given array itself. write reads indices 0 to 3, so an array shorter than four
     * fails only when the stats are written.
     */
    public void setResources(int[] resources) {
        this.resources = resources;
    }

    public void setUnitsCreated(int unitsCreated) {
        this.unitsCreated = unitsCreated;
    }

    public void setUnitsKilled(int unitsKilled) {
        this.unitsKilled = unitsKilled;
    }

    public void setUnitsLost(int unitsLost) {
        this.unitsLost = unitsLost;
    }

    public void write(XmlWriter writer) throws IOException {
        // The chained attributes all go onto one stats_player element, and the following pop
        // closes it with no child elements.
        writer.element("stats_player")
            .attribute("id", playerId)
            .attribute("player_type", playerType)
            .attribute("army", army.getId())
            .attribute("color", color.getId())
            .attribute("food", getResources()[0])
            .attribute("wood", getResources()[1])
            .attribute("gold", getResources()[2])
            .attribute("stone", getResources()[3])
            .attribute("units_created", getUnitsCreated())
            .attribute("units_killed", getUnitsKilled())
            .attribute("units_lost", getUnitsLost())
            .attribute("buildings_created", getBuildingsCreated())
            .attribute("buildings_killed", getBuildingsKilled())
            .attribute("buildings_lost", getBuildingsLost());
        writer.pop();
    }
}
