/*
 * Computes candidate building positions, in pixels on a 32-pixel tile grid, around the game's
 * start tile or around a resource gatherer. At construction it scans two square rings, of radius
 * 16 and 32 tiles, once: first at most one free gate rectangle per side, then wall points on the
 * ring, then tower points further in that keep away from the gates. findSpots then picks by
 * building type: stored ring lists for walls, towers and gates, or a shuffled grid of points for
 * other buildings. The ring checks see the map only as it was at construction.
 */
package app.layout;

import java.util.ArrayList;
import java.util.Collections;

import ai.AiBuilder;

import app.game.building.Building;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import entity.Entity;

import resource.Resource;

/**
 * Finds building spots on the map for the different building types, such as houses, blacksmiths, walls and towers.
 * Spots are taken around the start position or around the resources; wall spots next to existing walls come first.
 */
public class SpotFinder {
	/**
	 * Source of the start tile, map, buildings and gatherers that every lookup reads.
	 */
	private AiBuilder game;

	/**
	 * Gate rectangles in pixels per ring, with at most one per side, so at most four per list.
	 */
	private ArrayList<Rectangle> smallGateRects;
	private ArrayList<Rectangle> largeGateRects;

	/**
	 * Wall centre points for the 16- and 32-tile rings, filtered once at construction.
	 */
	private ArrayList<Vector2> smallWallPoints;
	private ArrayList<Vector2> largeWallPoints;
	
	/**
	 * Tower centre points per ring; getTowerSpots shuffles and returns these lists themselves.
	 */
	private ArrayList<Vector2> smallTowerPoints;
	private ArrayList<Vector2> largeTowerPoints;

	public SpotFinder(AiBuilder game) {
		this.game = game;
		// gate
		smallGateRects = buildGateRects(16);
		largeGateRects = buildGateRects(32);
		// walls
		smallWallPoints = buildWallSpots(16);
		largeWallPoints = buildWallSpots(32);
		// towers
		smallTowerPoints = buildTowerSpots(16);
		largeTowerPoints = buildTowerSpots(32);
	}
	
	/**
	 * Builds a list of potential gate locations for a given radius.
	 * 
	 * @param radius The radius from the center within which to search for gate locations.
	 * 
	 * @return A list of potential gate Rectangle locations.
	 */
	private ArrayList<Rectangle> buildGateRects(int radius) {
		// Gate rows and columns lie one tile outside the radius, the same lines the wall ring
		// uses. Example: start tile (10, 20) and radius 16 put the top gate row at 20 - 16 - 1 =
		// 3.
		ArrayList<Rectangle> gateRects = new ArrayList<Rectangle>();
		// top side
		addHorizontalGateRects(gateRects, game.getStartPosition()[1] - radius - 1, radius);
		// bottom side
		addHorizontalGateRects(gateRects, game.getStartPosition()[1] + radius + 1, radius);
		// left side
		addVerticalGateRects(gateRects, game.getStartPosition()[0] - radius - 1, radius);
		// right side
		addVerticalGateRects(gateRects, game.getStartPosition()[0] + radius + 1, radius);
		return gateRects;
	}
	
	/**
	 * Builds a list of potential tower locations for a given radius.
	 * 
	 * @param radius The radius from the center within which to search for tower locations.
	 * 
	 * @return A list of potential tower Vector2 locations.
	 */
	private ArrayList<Vector2> buildTowerSpots(int radius) {
		// Tower lines sit at start - radius and start + radius - 1, inside the wall lines at start
		// - radius - 1 and start + radius + 1.
		ArrayList<Vector2> towerSpots = new ArrayList<Vector2>();
		// top side
		addHorizontalTowerSpots(towerSpots, game.getStartPosition()[1] - radius, radius);
		// bottom side
		addHorizontalTowerSpots(towerSpots, game.getStartPosition()[1] + radius - 1, radius);
		// left side
		addVerticalTowerSpots(towerSpots, game.getStartPosition()[0] - radius, radius);
		// right side
		addVerticalTowerSpots(towerSpots, game.getStartPosition()[0] + radius - 1, radius);
		return towerSpots;
	}

	/**
	 * Builds a list of potential wall locations for a given radius.
	 * 
	 * @param radius The radius from the center within which to search for wall locations.
	 * 
	 * @return A list of potential wall Vector2 locations.
	 */
	private ArrayList<Vector2> buildWallSpots(int radius) {
		// Rows and columns each span the corners, so a valid corner point is added twice, once by
		// its row and once by its column.
		ArrayList<Vector2> wallSpots = new ArrayList<Vector2>();
		// top side
		addHorizontalWallSpots(wallSpots, game.getStartPosition()[1] - radius - 1, radius);
		// bottom side
		addHorizontalWallSpots(wallSpots, game.getStartPosition()[1] + radius + 1, radius);
		// left side
		addVerticalWallSpots(wallSpots, game.getStartPosition()[0] - radius - 1, radius);
		// right side
		addVerticalWallSpots(wallSpots, game.getStartPosition()[0] + radius + 1, radius);
		return wallSpots;
	}

	/**
	 * Searches outward from the start column, trying the column left of it and then right of it at
	 * each step, and keeps only the first free rectangle, so each side gets at most one gate. With
	 * i = 0 both tries use the start column itself.
	 */
	private void addHorizontalGateRects(ArrayList<Rectangle> gates, int row, int radius) {
		for(int i=0; i<=radius-1; i++) {
			int column = game.getStartPosition()[0] - i;
			int column2 = (game.getStartPosition()[0] + i);
			// Tile index times 32 plus half a tile gives the tile's centre in pixels; the
			// rectangle is centred on it, GATE.width tiles across and one tile high.
			float y = row*32f + 32/2f;

			float x = column*32f + 32/2f;
			float x2 = column2*32f + 32/2f;

			float width = Building.BuildingType.GATE.width * 32f;
			float height = 32f;

			// before the start column
			Rectangle rect1 = new Rectangle(x - width/2f, y - height/2f, width, height);
			if(isFreeRect(rect1)) {
				gates.add(rect1);
				break;
			}

			// after the start column
			Rectangle rect2 = new Rectangle(x2 - width/2f, y - height/2f, width, height);
			if(isFreeRect(rect2)) {
				gates.add(rect2);
				break;
			}
		}
	}

	/**
	 * Same outward search as addHorizontalGateRects, but along a column, with the gate GATE.width
	 * tiles tall and one tile wide.
	 */
	private void addVerticalGateRects(ArrayList<Rectangle> gates, int column, int radius) {
		for(int i=0; i<=radius-1; i++) {
			int row = game.getStartPosition()[1] - i;
			int row2 = (game.getStartPosition()[1] + i);
			float x = column*32f + 32/2f;

			float y = row*32f + 32/2f;
			float y2 = row2*32f + 32/2f;

			float width = 32f;
			float height = Building.BuildingType.GATE.width * 32f;

			// before the start row
			Rectangle rect1 = new Rectangle(x - width/2f, y - height/2f, width, height);
			if(isFreeRect(rect1)) {
				gates.add(rect1);
				break;
			}

			// after the start row
			Rectangle rect2 = new Rectangle(x - width/2f, y2 - height/2f, width, height);
			if(isFreeRect(rect2)) {
				gates.add(rect2);
				break;
			}
		}
	}
	
	private void addHorizontalTowerSpots(ArrayList<Vector2> towerSpots, int row, int radius) {
		int width = Building.BuildingType.TOWER.width;
		int height = Building.BuildingType.TOWER.height;
		// Scans columns start - radius up to start + radius - 2; each point is the centre of a
		// TOWER-sized footprint whose lower-left tile is that column and row.
		for(int column=game.getStartPosition()[0] - radius; column<game.getStartPosition()[0] + radius - 1; column++) {
			float actualX = column * 32f + width*32f/2f;
			float actualY = row * 32f + height*32f/2f;
			Vector2 point = new Vector2(actualX, actualY);
			if(isValidTowerSpot(point, radius)) {
				towerSpots.add(point);
			}
		}
	}

	/**
	 * Same as addHorizontalTowerSpots, but walking rows along a fixed column.
	 */
	private void addVerticalTowerSpots(ArrayList<Vector2> towerSpots, int column, int radius) {
		int width = Building.BuildingType.TOWER.width;
		int height = Building.BuildingType.TOWER.height;
		for(int row=game.getStartPosition()[1] - radius; row<game.getStartPosition()[1] + radius - 1; row++) {
			float actualX = column * 32f + width*32f/2f;
			float actualY = row * 32f + height*32f/2f;
			Vector2 point = new Vector2(actualX, actualY);
			if(isValidTowerSpot(point, radius)) {
				towerSpots.add(point);
			}
		}
	}
	

	private void addHorizontalWallSpots(ArrayList<Vector2> wallSpots, int row, int radius) {
		int width = Building.BuildingType.WALL.width;
		int height = Building.BuildingType.WALL.height;
		// Scans columns start - radius - 1 through start + radius + 1 inclusive, so with radius 16
		// each side yields up to 35 points.
		for(int column=game.getStartPosition()[0] - radius - 1; column<=game.getStartPosition()[0] + radius + 1; column++) {
			float actualX = column * 32f + width*32f/2f;
			float actualY = row * 32f + height*32f/2f;
			Vector2 point = new Vector2(actualX, actualY);
			if(isValidWallSpot(point)) {
				wallSpots.add(point);
			}
		}
	}

	/**
	 * Vertical counterpart of addHorizontalWallSpots, over rows start - radius - 1 through start +
	 * radius + 1.
	 */
	private void addVerticalWallSpots(ArrayList<Vector2> wallSpots, int column, int radius) {
		int width = Building.BuildingType.WALL.width;
		int height = Building.BuildingType.WALL.height;
		for(int row=game.getStartPosition()[1] - radius - 1; row<=game.getStartPosition()[1] + radius + 1; row++) {
			float actualX = column * 32f + width*32f/2f;
			float actualY = row * 32f + height*32f/2f;
			Vector2 point = new Vector2(actualX, actualY);
			if(isValidWallSpot(point)) {
				wallSpots.add(point);
			}
		}
	}

	/**
	 * True when the point is closer than 96 pixels, three tiles, to the centre of a gate of the
	 * same ring; any radius other than 16 or 32 gives false.
	 */
	private boolean isNearGate(Vector2 point, int radius) {
		switch(radius) {
		case 16:
			for(Rectangle gate : smallGateRects) {
				float distance = point.dst(gate.x + gate.width/2f, gate.y + gate.height/2f);
				if(distance < 96f) {
					return true;
				}
			}
			return false;
		case 32:
			for(Rectangle gate : largeGateRects) {
				float distance = point.dst(gate.x + gate.width/2f, gate.y + gate.height/2f);
				if(distance < 96f) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Tests both rings' gate rectangles, so a wall point is dropped if it falls inside any gate.
	 */
	private boolean isInsideGate(Vector2 point) {
		for(Rectangle gate : smallGateRects) {
			if(gate.contains(point)) {
				return true;
			}
		}
		for(Rectangle gate : largeGateRects) {
			if(gate.contains(point)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads the current buildings on each call, so the result changes as walls are placed; a
	 * distance of at most 32 pixels means within one tile of a wall's position.
	 */
	private boolean isNearWall(Vector2 point) {
		for(Building building : game.getBuildings()) {
			if(building.getType() == Building.BuildingType.WALL) {
				float distance = point.dst(building.getPosition());
				if(distance <= 32f) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A rectangle counts as free only when it lies in the map, its tiles are free and no resource
	 * overlaps it.
	 */
	private boolean isFreeRect(Rectangle rect) {
		if(!game.getMap().isInBounds(rect) || !game.getMap().getTileMap().isAreaFree(rect)) {
			return false;
		}
		for(Resource resource : game.getMap().getResources()) {
			if(resource.overlaps(rect)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Checks a 2 by 2 tile square centred on the point; unlike isFreeRect, resources are not
	 * tested here.
	 */
	private boolean isValidTowerSpot(Vector2 point, int radius) {
		float size = 32f*2;
		Rectangle rect = new Rectangle(point.x - size/2, point.y - size/2, size, size);
		return game.getMap().isInBounds(rect) && !isNearGate(point, radius) && game.getMap().getTileMap().isAreaFree(rect);
	}

	/**
	 * The checked area is half a tile wide and one tile high, starting 16 pixels left of the
	 * point.
	 */
	private boolean isValidWallSpot(Vector2 point) {
		float width = 32f/2f;
		float height = 32f;
		Rectangle rect = new Rectangle(point.x - 16f, point.y - height/2f, width, height);
		return game.getMap().isInBounds(rect) && !isInsideGate(point) && game.getMap().getTileMap().isAreaFree(rect);
	}

	/**
	 * Returns a fresh list of gate centres; any radius other than 16 or 32 gives an empty list.
	 */
	private ArrayList<Vector2> getGateCenters(int radius) {
		ArrayList<Vector2> gates = new ArrayList<Vector2>();
		switch(radius) {
		case 16:
			for(Rectangle gate : smallGateRects) {
				gates.add(new Vector2(gate.x + gate.width/2f, gate.y + gate.height/2f));
			}
			return gates;
		case 32:
			for(Rectangle gate : largeGateRects) {
				gates.add(new Vector2(gate.x + gate.width/2f, gate.y + gate.height/2f));
			}
			return gates;
		}
		return gates;
	}

	/**
	 * Converts the pixel position of this item's gatherer to tile indices by dividing by 32 and
	 * truncating toward zero.
	 */
	private int[] getResourceTile(Resource.Item type) {
		Entity gatherer = game.getGathererByResourceMap().get(type);
		return new int[] {(int)(gatherer.getPosition().x/32f), (int)(gatherer.getPosition().y/32f)};
	}

	/**
	 * Builds the centre point of every footprint whose lower-left tile runs from tile - radius up
	 * to tile + radius - size - 1 on each axis, then shuffles them. Example: radius 15 and width 2
	 * give columns tile - 15 to tile + 12, 28 in all. Points are not checked for bounds or free
	 * tiles here.
	 */
	private ArrayList<Vector2> getAreaPoints(int[] tile, int radius, Building.BuildingType type) {
		ArrayList<Vector2> points = new ArrayList<Vector2>();
		for(int i=tile[0]-radius; i<tile[0]+radius - type.width; i++) {
			for(int j=tile[1]-radius; j<tile[1]+radius - type.height; j++) {
				float x = i*32f + type.width*32f/2f;
				float y = j*32f + type.height*32f/2f;
				points.add(new Vector2(x, y));		
			}
		}
		Collections.shuffle(points);
		return points;
	}

	/**
	 * Splits the ring's wall points into those beside an existing wall and the rest, shuffles each
	 * group, and returns the first group followed by the second; other radii give an empty list.
	 */
	private ArrayList<Vector2> getWallSpots(int radius) {
		ArrayList<Vector2> points = new ArrayList<Vector2>();
		// spots next to an existing wall come first
		ArrayList<Vector2> prioList = new ArrayList<Vector2>();
		switch(radius) {
		case 16:
			for(Vector2 point : smallWallPoints) {
				if(isNearWall(point)) {
					prioList.add(point);
				}
				else {
					points.add(point);
				}
			}
			break;
		case 32:
			for(Vector2 point : largeWallPoints) {
				if(isNearWall(point)) {
					prioList.add(point);
				}
				else {
					points.add(point);
				}
			}
			break;
		}
		Collections.shuffle(points);
		Collections.shuffle(prioList);
		prioList.addAll(points);
		if(prioList.isEmpty()) {

		}
		return prioList;
	}
	
	/**
	 * Ring types use radius directly; start-area buildings search radius - 1 tiles around the
	 * start tile, and resource buildings search half the radius around the gatherer of their item.
	 * Types not listed fall through to an empty list.
	 */
	public ArrayList<Vector2> findSpots(Building.BuildingType type, int radius) {
		switch(type) {
		case HOUSE:
		case BLACKSMITH:
		case WELL:
		case BARRACK:
		case STABLE:
		case TEMPLE:
		case FIELD:
		case SIEGE_WORKSHOP:
			return getAreaPoints(game.getStartPosition(), radius-1, type);
		case WALL:
			return getWallSpots(radius);
		case TOWER:
			return getTowerSpots(radius);
		case GATE:
			return getGateCenters(radius);
		case FARM:
			return getAreaPoints(getResourceTile(Resource.Item.FOOD), radius/2, type);
		case LUMBERMILL:
			return getAreaPoints(getResourceTile(Resource.Item.WOOD), radius/2, type);
		case GOLDFOUNDRY:
			return getAreaPoints(getResourceTile(Resource.Item.GOLD), radius/2, type);
		case STONEMASON:
			return getAreaPoints(getResourceTile(Resource.Item.STONE), radius/2, type);
		}
		return new ArrayList<Vector2>();
	}
	
	/**
	 * The stored list is shuffled in place and returned, so callers share it and each call
	 * reorders it; other radii give a shuffled empty list.
	 */
	public ArrayList<Vector2> getTowerSpots(int radius) {
		ArrayList<Vector2> spots = new ArrayList<Vector2>();
		switch(radius) {
		case 16:
			spots = smallTowerPoints;
			break;
		case 32:
			spots = largeTowerPoints;
			break;
		}
		Collections.shuffle(spots);
		return spots;
	}
}
