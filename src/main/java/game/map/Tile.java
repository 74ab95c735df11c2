/*
 * Represents one 16-pixel square cell of the placement grid, holding its bounds and flags for
 * selection, buildability, reservation and occupancy by a player. The tile map sets and clears
 * these flags as buildings, units and resources come and go, then reads them to decide whether an
 * area is free.
 */
package game.map;

import app.board.Player;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Tile {

	private Vector2 position;
	private Rectangle bounds;
	private boolean selected;
	private boolean buildable;
	private Player occupant;
	private boolean occupied;
	private boolean reserved;

	/**
	 * creates a 16 by 16 tile centered on the given position
	 * 
	 * @param x
	 * @param y
	 * @param buildable
	 */
	public Tile(float x, float y, boolean buildable) {

		this.position = new Vector2(x, y);
		// Bounds start 8 pixels left of and below the centre, so a tile centred at (8, 8) covers 0
		// to 16 on both axes.
		this.bounds = new Rectangle(position.x - 8f, position.y - 8f, 16, 16);
		this.selected = false;
		this.buildable = buildable;
		occupant = null;
		occupied = false;
		reserved = false;
	}

	/**
	 * If this tile overlaps a rect
	 * 
	 * @param rect
	 * @return
	 */
	public boolean overlaps(Rectangle rect) {
		return Intersector.overlaps(bounds, rect);
	}

	public boolean isReserved() { return reserved; }

	public boolean isOccupied() { return occupied; }

	public boolean isSelected() {
		return selected;
	}

	public boolean isOccupiedBy(Player player) {
		if (player == null) {
			return false;
		} else {
			// Occupancy is matched by team, not by player identity.
			return occupant.getTeam() == player.getTeam();
		}
	}

	public boolean isBuildable() {
		return buildable;
	}

	public void select() {
		selected = true;
	}

	public void deselect() {
		selected = false;
	}

	public void reserve() {
		reserved = true;
	}

	public void setOccupant(Player occupant) {
		this.occupant = occupant;
		this.occupied = true;
	}

	public void unreserve() {
		this.reserved = false;
	}

	public void clearOccupant() {
		this.occupant = null;
		this.occupied = false;
	}
}
