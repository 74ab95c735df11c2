package game.map;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import com.badlogic.gdx.assets.AssetManager;
import app.assets.AnimalTextures;
import app.assets.WorldAssets;
import app.assets.AtlasTextures;
import app.board.CommandIndicator;
import app.board.CommandIndicator.CommandType;
import app.board.Player;
import app.game.building.Building;
import app.game.building.Building.BuildingType;
import app.game.building.Building.Orientation;
import app.game.building.CropField;
import app.game.building.Gate;
import app.game.building.Wall;
import app.unit.BaseUnit;
import app.weather.Power;
import app.weather.Strike;
import com.badlogic.gdx.graphics.OrthographicCamera;
import entity.Entity;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.object.MapObject;
import game.technology.Technology;
import game.unit.Unit;
import game.unit.Unit.UnitType;
import projectile.Projectile;
import resource.Resource;
import resource.Resource.CreatureType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import terrain.Terrain;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

/**
 * Holds the terrain grid, the tile map and the shared entity lists. Buildings and most units live
 * in their players. Only units whose isPig is true live in pigs.
 */
public class World {

	private Terrain[][] terrain;
	private int size;
	private MapType type;
	private Rectangle bounds;
	private CommandIndicator overlay;
	private TileMap tileMap;

	private ArrayList<Player> players;
	private ArrayList<BaseUnit> pigs;
	private ArrayList<Resource> resources;
	private ArrayList<Projectile> projectiles;
	private ArrayList<Power> powers;
	private ArrayList<Entity> sortedEntities;
	private ArrayList<MapObject> mapObjects = new ArrayList<MapObject>();

	private WorldAssets terrainRenderer;
	private AtlasTextures resourceTextures;
	private AnimalTextures animalTextures;

	/**
	 * the outer layer of the board, renders all transient game components
	 */
	public World(int size, MapType type, ArrayList<Player> players) {
		this.size = size;
		this.type = type;
		this.players = players;
		// Terrain is size by size cells of 32 pixels. Size 64 gives 2048 pixels per side.
		this.terrain = new Terrain[size][size];
		this.pigs = new ArrayList<BaseUnit>();
		this.resources = new ArrayList<Resource>();
		this.projectiles = new ArrayList<Projectile>();
		this.powers = new ArrayList<Power>();
		this.bounds = new Rectangle(0, 0, this.size * 32, this.size * 32);
		this.tileMap = new TileMap(this.size);
	}

	/**
	 * maps a map type to its index
	 * 
	 * @param type
	 * @return
	 */
	public static int mapTypeToIndex(MapType type) {
		// The cases cover every MapType, so the fallback 0 is unreachable. A null type throws at
		// the switch.
		switch (type) {
		case CLASSIC:
			return 0;
		case LAKES:
			return 1;
		case INNER_SEA:
			return 2;
		case OUTER_SEA:
			return 3;
		}
		return 0;
	}

	/**
	 * maps a tile code to its terrain index
	 * 
	 * @param tile
	 * @return
	 */
	public static int decodeTerrainType(int tile) {
		switch (tile) {
		case 165:
			return 1;
		case 209:
			return 2;
		}
		// Any code other than the two listed maps to 0.
		return 0;
	}

	/**
	 * loads a world and all its objects from a saved element
	 * 
	 * @param subset
	 * @param players
	 * @return
	 */
	public static World load(XmlReader.Element subset, ArrayList<Player> players) {
		int size = subset.getInt("size");
		MapType type = MapType.valueOf(subset.get("type"));
		World world = new World(size, type, players);

		// initialize the board array to start
		XmlReader.Element tiles = subset.getChildByName("tiles");
		for (int i = 0; i < world.getSize(); i++) {
			for (int j = 0; j < world.getSize(); j++) {
				// Row-major, matching the order save writes. With size 64, cell (2, 5) is entry
				// 133.
				int index = world.getSize() * i + j;
				Terrain terrain = Terrain.fromCode(tiles.getChild(index), world);
				world.setTerrain(terrain, i, j);
			}
		}
		// add the upgrades
		for (XmlReader.Element upgrade : subset.getChildByName("technologies").getChildrenByName("technology")) {
			world.addTechnology(Technology.load(upgrade, world));
		}
		XmlReader.Element objects = subset.getChildByName("objects");
		// get resources
		for (XmlReader.Element resource : objects.getChildByName("resources").getChildrenByName("resource")) {
			world.addResource(Resource.load(resource, world));
		}
		// add the buildings
		for (XmlReader.Element building : objects.getChildByName("buildings").getChildrenByName("building")) {
			// Loaded objects are added with send false. Created and cloned ones use true.
			world.addBuilding(Building.load(building, world), false);
		}
		// add the units
		for (XmlReader.Element unit : objects.getChildByName("units").getChildrenByName("unit")) {
			world.addUnit(Unit.loadUnit(unit, world), false);
		}
		// add the projectiles
		for (XmlReader.Element projectile : objects.getChildByName("projectiles").getChildrenByName("projectile")) {
			world.addProjectile(Projectile.fromRecord(projectile, world));
		}
		// add the powers
		for (XmlReader.Element power : objects.getChildByName("powers").getChildrenByName("power")) {
			world.addPower(Power.loadPower(power, world));
		}
		return world;
	}

	/**
	 * Types of maps
	 */
	public enum MapType {
		CLASSIC,
		LAKES,
		INNER_SEA,
		OUTER_SEA
	}

	// updates the orientation of a wall, or of the walls next to a gate
	private void refreshWallState(Building building) {
		// A wall refreshes itself with true. A gate refreshes its nearby walls with false.
		if (building.getType() == BuildingType.WALL) {
			Wall wall = (Wall) building;
			wall.updateOrientation(true);
		} else if (building.getType() == BuildingType.GATE) {
			Gate gate = (Gate) building;
			for (Wall wall : gate.getNearbyWalls()) {
				wall.updateOrientation(false);
			}
		}
	}

	public void clearOverlay() {
		this.overlay = null;
	}

	public void disposeRenderers() {
		this.terrainRenderer.loadAll();
		this.resourceTextures.loadRegions();
		this.animalTextures.loadTextures();
	}

	/**
	 * whether the rect lies fully inside the world
	 * 
	 * @param rect
	 * @return
	 */
	public boolean isInBounds(Rectangle rect) {
		// The rect must fit within 0..size*32 on both axes. Touching an edge counts as inside.
		float minX = rect.getX();
		float maxX = rect.getX() + rect.getWidth();
		float minY = rect.getY();
		float maxY = rect.getY() + rect.getHeight();
		return minX >= 0 && maxX <= getPixelWidth() && minY >= 0 && maxY <= getPixelHeight();
	}

	/**
	 * creates and sets up the renderers
	 * 
	 * @param manager
	 */
	public void initRenderers(AssetManager manager) {
		// Must run before render or the renderer getters are used, since these fields start null.
		this.terrainRenderer = new WorldAssets(manager);
		this.terrainRenderer.preloadAtlases();
		this.resourceTextures = new AtlasTextures(manager);
		this.resourceTextures.queueAssets();
		this.animalTextures = new AnimalTextures(manager);
		this.animalTextures.unloadTextures();
	}

	/**
	 * removes the building from its owner and frees its tiles
	 * 
	 * @param building
	 */
	public void removeBuilding(Building building) {
		refreshWallState(building);
		building.getOwner().removeUnit(building);
		// Frees the tiles that addBuilding's reserveArea marked.
		tileMap.occupyArea(building);
	}

	/**
	 * draws the terrain, the powers, the visible entities, the projectiles and the
	 * overlay
	 */
	public void render(SpriteBatch renderer, OrthographicCamera camera) {

		// for soil and water segments
		for (int i = size - 1; i >= 0; i--) {
			for (int j = size - 1; j >= 0; j--) {
				terrain[i][j].render(renderer);
			}
		}
		// draw the powers bottom layer
		for (Power power : powers) {
			if (power.isVisible(camera)) {
				for (Strike strike : power.getStrikes()) {
					strike.draw(renderer);
				}
			}
		}

		// collect all them sorted visis and display them
		this.collectVisible(camera);
		for (Entity entity : this.sortedEntities) {
			entity.draw(renderer);
		}

		// draw the visible projectiles on top
		for (Projectile projectile : projectiles) {
			if (projectile.overlaps(camera)) {
				projectile.draw(renderer);
			}
		}
		// draw the command overlay if there is one
		if (overlay != null) {
			overlay.draw(renderer);
		}
	}

	public float getPixelWidth() {
		return size * 32;
	}

	public float getPixelHeight() {
		return size * 32;
	}

	public float getMaxHeight() {
		return getPixelHeight();
	}

	public float getMaxViewSize() {
		return getPixelWidth() * 2;
	}

	public int getMaxTileCount() {
		// The tile count per side plus one, squared. Size 64 gives 2048 / 16 + 1 = 129, so 16641.
		return (int) ((getPixelWidth() / 16 + 1) * (getPixelWidth() / 16 + 1));
	}

	/**
	 * sets the terrain of a cell and updates the tile map
	 * 
	 * @param terr
	 * @param i
	 * @param j
	 */
	public void setTerrain(Terrain terr, int i, int j) {
		this.terrain[i][j] = terr;
		// Recreates the cell's four tiles, so any tile state under this cell is lost.
		this.tileMap.setCell(i, j, terr.getType());
	}

	/**
	 * sets up the command indicator at a position
	 * 
	 * @param position
	 * @param type
	 */
	public void initOverlay(Vector2 position, CommandType type) {
		this.overlay = new CommandIndicator(this, position, type);
	}

	public void save(XmlWriter writer) throws IOException {

		// Sections are written in the order load reads them. Tiles go row by row. Technologies are
		// gathered from all players.
		writer.element("world").attribute("size", size).attribute("type", type);
		// write tiles array
		writer.element("tiles");
		for (int i = 0; i < size; i++) {
			for (int j = 0; j < size; j++) {
				Terrain tile = terrain[i][j];
				tile.save(writer);
			}
		}
		writer.pop();
		// write upgrades
		writer.element("technologies");
		for (Player player : players) {
			for (Technology upgrade : player.getUpgrades()) {
				upgrade.save(writer);
			}
		}
		writer.pop();
		// write everything else
		writer.element("objects");
		// write resources
		writer.element("resources");
		for (Resource resource : resources) {
			resource.save(writer);
		}
		writer.pop();
		// write buildings
		writer.element("buildings");
		for (Player player : players) {
			for (Building building : player.getUnits()) {
				building.save(writer);
			}
		}
		writer.pop();
		// write units
		writer.element("units");
		for (Player player : players) {
			for (Unit unit : player.getEntities()) {
				unit.save(writer);
			}
		}
		// Pigs are written among the units. On load, addUnit routes isPig units back into pigs.
		for (BaseUnit unit : pigs) {
			unit.save(writer);
		}
		writer.pop();
		// write projectiles
		writer.element("projectiles");
		for (Projectile projectile : projectiles) {
			projectile.save(writer);
		}
		writer.pop();
		// write powers
		writer.element("powers");
		for (Power power : powers) {
			power.save(writer);
		}
		writer.pop();
		// close up
		writer.pop();
		writer.pop();
	}

	/**
	 * whether the point lies within the world
	 * 
	 * @param point
	 * @return
	 */
	public boolean containsPoint(Vector2 point) {
		return bounds.contains(point);
	}

	public void update(float delta) {

		for (Resource resource : resources) {
			resource.update(delta);
		}
		for (BaseUnit unit : pigs) {
			unit.update(delta);
		}
		for (Player player : players) {
			for (Building building : player.getUnits()) {
				building.update(delta);
			}
			for (Unit unit : player.getEntities()) {
				unit.update(delta);
			}
		}
		for (Projectile projectile : projectiles) {
			projectile.update(delta);
		}
		for (Power power : powers) {
			power.update(delta);
		}

		if (overlay != null) {
			overlay.update(delta);
		}
		// eliminate the dead
		removeDeadUnits();
		removeDeadResources();
		removeDeadProjectiles();
		removeDeadPowers();
	}

	public void addBuilding(Building building, boolean send) {
		building.getOwner().addUnit(building, send);
		// The owner gets the building before wall orientation is refreshed and the tiles are
		// reserved.
		refreshWallState(building);
		tileMap.reserveArea(building);
	}

	public Building cloneBuilding(Building building) {
		// The clone is built with the fixed arguments 1 and 0. Its costs are charged only after it
		// is placed.
		Building buildy = Building.createBuilding(this, building.getOwner(), building.getPosition(), building.getType(), 1,
				building.getOrientation(), 0);
		addBuilding(buildy, true);
		buildy.getOwner().spendResources(building.getType().getCosts());
		return buildy;
	}

	public void addPower(Power power) {
		powers.add(power);
	}

	public void addProjectile(Projectile projectile) {
		projectiles.add(projectile);
	}

	public void placeResource(int i, int j, CreatureType type, int count, Orientation orientation) {
		// Cell center, with j as the column. Cell (2, 3) gives (112, 80).
		float x = j * 32.0f + 16.0f;
		float y = i * 32.0f + 16.0f;
		Vector2 position = new Vector2(x, y);
		Resource resource = Resource.create(this, position, type, count, orientation);
		addResource(resource);
	}

	/**
	 * adds a resource and marks its terrain cell and its area as taken
	 * 
	 * @param resource
	 */
	public void addResource(Resource resource) {
		resources.add(resource);
		// The terrain cell comes from the position divided by 32, so the resource must lie within
		// the grid.
		int x = (int) (resource.getPosition().x / 32.0f);
		int y = (int) (resource.getPosition().y / 32.0f);
		terrain[y][x].setOccupied();
		tileMap.selectArea(resource.getBounds());
	}

	public void addTechnology(Technology upgrade) {
		upgrade.getOwner().acquireUpgrade(upgrade);
	}

	/**
	 * adds a unit to the pigs or to its owner and marks its area as taken
	 * 
	 * @param unit
	 * @param send
	 */
	public void addUnit(Unit unit, boolean send) {
		if (unit.isPig()) {
			// The cast requires every isPig unit to be a BaseUnit.
			pigs.add((BaseUnit) unit);
		} else {
			unit.getOwner().addEntity(unit, send);
		}
		tileMap.selectArea(unit.getBounds());
	}

	/**
	 * whether the building lies inside the world on free tiles
	 * 
	 * @param building
	 * @return
	 */
	public boolean canPlace(Building building) {
		// Needs the rect inside the world, no selected or occupied tile, and no water-flagged
		// tile.
		return isInBounds(building.getBounds()) && tileMap.isAreaFree(building.getBounds()) && !tileMap.hasSelectedInArea(building.getBounds());
	}

	public void removeDeadPowers() {
		Iterator<Power> iter = powers.iterator();
		while (iter.hasNext()) {
			Power power = iter.next();
			if (power.isDead()) {
				iter.remove();
			}
		}
	}

	public void removeDeadProjectiles() {
		Iterator<Projectile> iter = projectiles.iterator();
		while (iter.hasNext()) {
			Projectile projectile = iter.next();
			if (projectile.isSearched()) {
				iter.remove();
			}
		}
	}

	public void removeDeadResources() {
		Iterator<Resource> iter = resources.iterator();
		while (iter.hasNext()) {
			Resource resource = iter.next();
			if (resource.isDead()) {
				iter.remove();
				// Tiles are freed only for resources actually removed.
				tileMap.deselectArea(resource.getBounds());
			}
		}
	}

	public void removeDeadUnits() {
		Iterator<BaseUnit> iter = pigs.iterator();
		while (iter.hasNext()) {
			Unit unit = iter.next();
			if (unit.isDead()) {
				iter.remove();
				tileMap.deselectArea(unit.getBounds());
			}
		}
		for (Player player : players) {
			// Each player removes its own dead and frees their tiles.
			player.removeDeadEntities(tileMap);
		}
	}

	/**
	 * creates a building centered on the given cell and adds it to the world
	 * 
	 * @param player
	 * @param xpos
	 * @param ypos
	 * @param type
	 * @return
	 */
	public Building createBuilding(Player player, int xpos, int ypos, BuildingType type) {
		float x = xpos * 32.0f + 16.0f;
		float y = ypos * 32.0f + 16.0f;
		Vector2 position = new Vector2(x, y);
		Building building = Building.createNew(this, player, position, type);
		addBuilding(building, true);
		return building;
	}

	public Unit createUnit(Player player, int xpos, int ypos, UnitType type) {
		// Centers the unit on its footprint. Width 2 at column 3 gives x = 96 + 32 = 128.
		float x = xpos * 32.0f + type.moveSpeed * 32.0f / 2.0f;
		float y = ypos * 32.0f + type.attackRange * 32.0f / 2.0f;
		Vector2 position = new Vector2(x, y);
		Unit unit = Unit.createAt(this, player, position, type);
		addUnit(unit, true);
		return unit;
	}

	/**
	 * Places all the entities in a sorted list for rendering
	 * 
	 * @param camera
	 */
	public void collectVisible(OrthographicCamera camera) {

		// this will contain all visible entities, and the list will be sorted.
		ArrayList<Entity> sortedList = new ArrayList<Entity>();

		for (Resource resource : resources) {
			if (resource.isVisible(camera)) {
				sortedList.add(resource);
			}
		}

		for (BaseUnit unit : pigs) {
			if (unit.isVisible(camera)) {
				sortedList.add(unit);
			}
		}

		for (Power power : powers) {
			if (power.isVisible(camera)) {
				sortedList.add(power);
				sortedList.addAll(power.getUnits());
			}
		}

		// now add the players' buildings and units
		for (Player player : players) {
			for (Building building : player.getUnits()) {
				if (building.isVisible(camera)) {
					// if it is a field, then it is active, draw it and its plants
					if (building.isField()) {
						sortedList.add(building);
						CropField field = (CropField) building;
						for (Resource plant : field.getPlants()) {
							sortedList.add(plant);
						}
					} else {
						// its a regular building, draw it and its parts if its a gate
						boolean isGate = building.isGate();
						sortedList.add(building);
						if (isGate) {
							Gate gate = (Gate) building;
							sortedList.add(gate.getGrid());
							sortedList.add(gate.getLeftCorner());
							sortedList.add(gate.getRightCorner());
						}
					}

				}
			}
			// add all units, passing camera visibility to see if they are to be drawn
			for (Unit unit : player.getEntities()) {
				if (unit.isVisible(camera)) {
					unit.setGuarding(true);
					sortedList.add(unit);
				} else {
					unit.setGuarding(false);
				}
			}
		}

		// sort
		Collections.sort(sortedList);
		this.sortedEntities = sortedList;
	}

	public ArrayList<Player> getPlayers() { return players; }

	public ArrayList<BaseUnit> getPigs() {
		return pigs;
	}

	public int getSize() { return size; }

	public TileMap getTileMap() { return tileMap; }

	/**
	 * i is the row and j the column. Returns the first resource in that cell, or null.
	 */
	public Resource getResourceAt(int i, int j) {
		for(Resource resource : resources) {
			int xpos = (int) (resource.getPosition().x / 32);
			int ypos = (int) (resource.getPosition().y / 32);
			if(j == xpos && i == ypos) {
				return resource;
			}
		}
		return null;
	}

	public ArrayList<Resource> getResources() { return resources; }

	public MapType getMapType() { return type; }

	public Terrain getTerrain(int i, int j) { return terrain[i][j]; }

	public AnimalTextures getAnimalTextures() {
		return animalTextures;
	}

	public WorldAssets getTerrainRenderer() { return terrainRenderer; }

	/**
	 * the same asset holder as getTerrainRenderer, under the name the entities use
	 */
	public WorldAssets getAssets() { return terrainRenderer; }

	public AtlasTextures getResourceTextures() { return resourceTextures; }

	/**
	 * the units of every player, for effects that reach whoever stands nearby
	 */
	public ArrayList<Unit> getUnits() {
		ArrayList<Unit> units = new ArrayList<Unit>();
		for (Player player : players) {
			units.addAll(player.getEntities());
		}
		return units;
	}

	/**
	 * the tappable objects that belong to no player; the generator places none
	 */
	public ArrayList<MapObject> getMapObjects() { return mapObjects; }

	public Rectangle getBounds() { return bounds; }

}
