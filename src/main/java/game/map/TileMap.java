/*
 * Keeps a grid of tiles at twice the terrain resolution, so each 32-pixel terrain cell splits into
 * four 16-pixel tiles. Every area method turns a pixel rectangle into a tile row, column, width
 * and height by integer division by 16, then walks that block. Buildings mark tiles through
 * reserveArea and release them through occupyArea, while units and resources use selectArea and
 * deselectArea.
 */
package game.map;

import app.game.building.Building;
import game.unit.Unit;
import terrain.Terrain.TerrainType;
import com.badlogic.gdx.math.Rectangle;

public class TileMap {

	private Tile[][] tiles;

	public TileMap(int size) {
		// Indexed [row][column] with the row taken from y; slots start null, so setCell must fill
		// every cell before any area method runs.
		tiles = new Tile[size * 2][size * 2];
	}

	private void placeTile(int y, int x, boolean buildable) {
		// Tile at row 1, column 2 gets centre (40, 24).
		float xpos = x * 16f + 8f;
		float ypos = y * 16f + 8f;
		tiles[y][x] = new Tile(xpos, ypos, buildable);
	}

	public void deselectArea(Rectangle rect) {
		int i = (int) rect.y / 16;
		int j = (int) rect.x / 16;
		int width = (int) rect.width / 16;
		int height = (int) rect.height / 16;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				tiles[i + y][j + x].deselect();
			}
		}
	}

	public void occupyArea(Building building) {
		int i = (int) building.getBounds().y / 16;
		int j = (int) building.getBounds().x / 16;
		int width = (int) building.getBounds().width / 16;
		int height = (int) building.getBounds().height / 16;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				tiles[i + y][j + x].deselect();
				// Gates free their occupied middle tiles and fields drop their reservation; other
				// buildings only lose the selection.
				if (building.isGate()) {
					tiles[i + y][j + x].clearOccupant();
				} else if(building.isField()) {
					tiles[i + y][j + x].unreserve();
				}
			}
		}
	}

	public boolean isAreaFree(Rectangle rect) {
		int i = (int) rect.y / 16;
		int j = (int) rect.x / 16;
		int width = (int) rect.width / 16;
		int height = (int) rect.height / 16;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Field tiles block too, since reserveArea selects them as well as reserving them.
				if (tiles[i + y][j + x].isSelected() || tiles[i + y][j + x].isOccupied()) {
					return false;
				}
			}
		}
		return true;
	}

	public boolean canPlaceInArea(Rectangle rect, Unit unit) {
		int i = (int) rect.y / 16;
		int j = (int) rect.x / 16;
		int width = (int) rect.width / 16;
		int height = (int) rect.height / 16;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// tiles under the unit itself are ignored
				if (tiles[i + y][j + x].overlaps(unit.getBounds())) {
					continue;
				}
				// A selected tile blocks unless it is reserved, which lets units cross fields; an
				// occupied gate tile blocks only units of another team.
				if (tiles[i + y][j + x].isSelected() && !tiles[i + y][j + x].isReserved()) {
					return false;
				} else if (tiles[i + y][j + x].isOccupied() && !tiles[i + y][j + x].isOccupiedBy(unit.getOwner())) {
					return false;
				}
			}
		}
		return true;
	}

	// this is a way to return the buildable value
	public boolean hasSelectedInArea(Rectangle rect) {
		int i = (int) rect.y / 16;
		int j = (int) rect.x / 16;
		int width = (int) rect.width / 16;
		int height = (int) rect.height / 16;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (tiles[i + y][j + x].isBuildable()) {
					return true;
				}
			}
		}
		return false;

	}

	public void selectArea(Rectangle rect) {
		int i = (int) rect.y / 16;
		int j = (int) rect.x / 16;
		int width = (int) rect.width / 16;
		int height = (int) rect.height / 16;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				tiles[i + y][j + x].select();
			}
		}
	}

	public void reserveArea(Building building) {
		int i = (int) building.getBounds().y / 16;
		int j = (int) building.getBounds().x / 16;
		int width = (int) building.getBounds().width / 16;
		int height = (int) building.getBounds().height / 16;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				tiles[i + y][j + x].select();
				if (building.isGate()) {
					if (building.getOrientation() == Building.Orientation.WEST) {
						// Only columns 2 through width-3 become owned by the gate and are
						// deselected; the two outer columns on each side stay selected, so a
						// 6-tile-wide gate occupies columns 2 and 3.
						if (x > 1 && x < width - 2) {
							tiles[i + y][j + x].setOccupant(building.getOwner());
							tiles[i + y][j + x].deselect();
						} else {
							continue;
						}
					} else if (building.getOrientation() == Building.Orientation.SOUTH){
						// Same rule for a south-facing gate, applied to rows.
						if (y > 1 && y < height - 2) {
							tiles[i + y][j + x].setOccupant(building.getOwner());
							tiles[i + y][j + x].deselect();
						} else {
							continue;
						}
					}
				} else if(building.isField()) {
					tiles[i + y][j + x].reserve();
				}
			}
		}
	}

	public void setCell(int y, int x, TerrainType type) {
		y *= 2;
		x *= 2;
		// All four tiles of a cell share one flag, true only for water.
		boolean occupied = type == TerrainType.WATER;
		placeTile(y, x, occupied);
		placeTile(y + 1, x, occupied);
		placeTile(y, x + 1, occupied);
		placeTile(y + 1, x + 1, occupied);
	}

}
