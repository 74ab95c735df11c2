/*
 * Holds one player's start slot and derives the centre cell, distance measure, home terrain and 13
 * by 13 home area that MapGenerator uses to colour terrain and keep land clear.
 */
package game.map;

import app.board.Player;
import terrain.Terrain;

public class Tribe {

    private Player player;
    private int startX, startY;
    private int cellSize;

    public Tribe(Player player, int startX, int startY, int cellSize) {
        this.player = player;
        this.startX = startX;
        this.startY = startY;
        this.cellSize = cellSize;
    }

    /**
     * Centre of the slot: startX 1 at cellSize 10 gives 10 + 5 = 15.
     */
    public int getCenterX() { return startX*cellSize + cellSize / 2; }

    public int getCenterY() { return startY*cellSize + cellSize / 2; }

    public int distanceTo(int x, int y) { return Math.abs(getCenterX() - x) + Math.abs(getCenterY() - y); }

    public Player getPlayer() { return player; }

    public Terrain.TerrainType getTerrain() {
        switch (player.getArmy()) {
            case VIKING: return Terrain.TerrainType.SNOW;
            case EGYPTIAN: return Terrain.TerrainType.SAND;
            default: return Terrain.TerrainType.GRASS;
        }
    }

    /**
     * True inside a 13 by 13 square around the centre; y is compared with getCenterX and x with
     * getCenterY, the reverse of distanceTo.
     */
    public boolean isNear(int x, int y)
    {
       return y >= (getCenterX() - 6) && y <= (getCenterX() + 6) && x >= (getCenterY() - 6) && x <= (getCenterY() + 6);
    }

    @Override
    public String toString() {
        return player.getArmy() + " [" + startX + "," +startY+ "] " + cellSize;
    }

}
