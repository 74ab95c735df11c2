/*
 * Models a player-owned structure on the world map and builds the right subclass for each building
 * type, whether the building is new, given explicit values or read back from XML. The type's tile
 * size and the orientation give the pixel size, and the bounds are rebuilt around the position
 * whenever either changes. Construction progress doubles as life while the building goes up, and
 * it decides which of three sprites the subclasses draw; reaching the type's maximum life marks
 * the building complete. Town halls, barracks, stables, temples, siege workshops, blacksmiths and
 * fields get a production queue that holds paid-for items, is updated each frame, is saved with
 * the building and is cleared when the building is destroyed.
 */
package app.game.building;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import app.board.Player;
import entity.Entity;
import game.map.World;
import game.technology.Technology;
import game.unit.Unit;
import placement.Placement;
import resource.Resource;
import resource.Resource.Item;

public abstract class Building extends Entity
{
	/**
	 * Fixes the tile size, costs, maximum life and name key for this building.
	 */
	private BuildingType type;
	
	/**
	 * WEST keeps the type's tile width and height, and SOUTH swaps them.
	 */
	protected Orientation orientation;
	
	/**
	 * Runs from 0 up to the type's maximum life, and the building is complete when it equals that
	 * maximum.
	 */
	protected int progress;
	
	/**
	 * Created only for the types checked in the constructor and null otherwise, so the stored-item
	 * getters, time getters and can-add checks need a building that has one.
	 */
	private ProductionQueue inventory;
	
	protected ArrayList<Unit> units;
	
	/**
	 * Filled by CropField's constructor with its army's three starter crops; the base constructor
	 * leaves it null.
	 */
	protected ArrayList<Resource> resources;
	
	protected ArrayList<Technology> carriers;
	
	
	/**
	 * Constructeur.
	 * 
	 * @param wld {@link World Le terrain sur lequel se situe l'entité}
	 * @param pl {@link Player Le joueur qui possède l'entité}
	 * @param coords {@link Vector2 La position} du batiment
	 * @param buildingType {@link BuildingType Le type de batiment}
	 * @param life {@link Integer La quantité de vie} restante
	 * @param orientation {@link Orientation L'orientation} du batiment
	 * @param buildProgress {@link Integer Le progrès de construction} du batiment
	 */
	public Building(World wld, Player pl, Vector2 coords, BuildingType buildingType,
			int life, Orientation orientation, int buildProgress)
	{
		// The base entity receives tile counts here; updateSize at the end replaces width and
		// height with pixel sizes.
		super(wld, pl, coords, buildingType.width, buildingType.height, life, buildingType.maxLife);
		this.type = buildingType;
		this.orientation = orientation;
		this.progress = buildProgress;
		
		
		// Blacksmiths and fields get a queue even though hasInventory is false for them, because
		// addCarrier and addResource write to it.
		if(hasInventory() || isBlacksmith() || isField())
			this.inventory = new ProductionQueue(this, 0.0f);
		
		// Must run after the orientation is stored, since it reads the orientation to size and
		// bound the building.
		this.updateSize();
	}
	
	/**
	 * Converts the tile size to pixels at 32 per tile and swaps the axes for SOUTH, so a GATE (5
	 * by 1) is 160 by 32 facing WEST and 32 by 160 facing SOUTH, then recentres the bounds on the
	 * position.
	 */
	private void updateSize()
	{
		switch (this.orientation)
		{
			case WEST:
				width = type.width * 32.0f;
				height = type.height * 32.0f;
				break;

			case SOUTH:
				width = type.height * 32.0f;
				height = type.width * 32.0f;
				break;

			default:
		}
		this.updateBounds();
	}

	/**
	 * Maps each of the sixteen building types to its subclass constructor and passes the other
	 * values through unchanged; the subclass supplies its own type to the base constructor.
	 */
	public static Building createBuilding(World wld, Player pl, Vector2 coords,
		BuildingType buildingType, int life, Orientation orientation, int buildProgress)
	{
		Building bat = null;
		switch (buildingType)
		{
			case HOUSE:
				bat = new House(wld, pl, coords, life, orientation, buildProgress);
				break;

			case FARM:
				bat = new Farm(wld, pl, coords, life, orientation, buildProgress);
				break;
				
			case LUMBERMILL:
				bat = new LumberMill(wld, pl, coords, life, orientation, buildProgress);
				break;
				
			case GOLDFOUNDRY:
				bat = new GoldFoundry(wld, pl, coords, life, orientation, buildProgress);
				break;
				
			case STONEMASON:
				bat = new StoneMason(wld, pl, coords, life, orientation, buildProgress);
				break;
				
			case FIELD:
				bat = new CropField(wld, pl, coords, life, orientation, buildProgress);
				break;
				
			case WALL:
				bat = new Wall(wld, pl, coords, life, orientation, buildProgress);
				break;
				
			case GATE:
				bat = new Gate(wld, pl, coords, life, orientation, buildProgress);
				break;
				
			case TOWER:
				bat = new Tower(wld, pl, coords, life, orientation, buildProgress);
				break;
				
			case WELL:
				bat = new Well(wld, pl, coords, life, orientation, buildProgress);
				break;
				
			case BARRACK:
				bat = new Barracks(wld, pl, coords, life, orientation, buildProgress);
				break;
	
			case STABLE:
				bat = new Stable(wld, pl, coords, life, orientation, buildProgress);
				break;
				
			case TEMPLE:
				bat = new Temple(wld, pl, coords, life, orientation, buildProgress);
				break;
				
			case BLACKSMITH:
				bat = new Blacksmith(wld, pl, coords, life, orientation, buildProgress);
				break;
				
			case TOWN_HALL:
				bat = new TownHall(wld, pl, coords, life, orientation, buildProgress);
				break;
				
			case SIEGE_WORKSHOP:
				bat = new SiegeWorkshop(wld, pl, coords, life, orientation, buildProgress);
				break;
		}
		return bat;
	}

	/**
	 * Life and build progress are both set to the type's maximum, so the result is already
	 * complete and faces WEST; a HOUSE starts with 1000 life and progress 1000.
	 */
	public static Building createNew(World wld, Player pl, Vector2 coords,
			BuildingType buildingType)
	{
		return Building.createBuilding(wld, pl, coords, buildingType,
				buildingType.getMaxLife(), Orientation.WEST, buildingType.getMaxLife());
	}

	/**
	 * Rebuilds a building from an element written by save; the owner is matched by id against the
	 * world's players and stays null if no player matches.
	 */
	public static Building load(XmlReader.Element bat, World wld)
	{
		Player owner = null;
		for (Player p : wld.getPlayers())
		{
			if (bat.getInt("owner") == p.getId())
			{
				owner = p;
				break;
			}
		}

		Building toLoad = Building.createBuilding(wld, owner, new Vector2(bat.getFloat("posx"),
				bat.getFloat("posy")), BuildingType.fromId(bat.getInt("type")), bat.getInt("life"),
				Orientation.fromValue(bat.getInt("orientation")), bat.getInt("build_progress"));

		// Planting must come before setMaterialAmount, which does nothing while the field is
		// fallow; save writes this attribute only for a planted field.
		if(toLoad.isField() && bat.hasAttribute("parcels_type"))
		{
			CropField field = (CropField) toLoad;
			field.plantCrop(Resource.CreatureType.fromId(bat.getInt("parcels_type")));
			field.setMaterialAmount(bat.getInt("material_amount"));
		}
		// Replaces the empty queue made by the constructor with the saved one; fields keep their
		// fresh queue.
		if(toLoad.hasInventory() || toLoad.isBlacksmith())
			toLoad.setInventory(ProductionQueue.load(bat, toLoad));

		return toLoad;
	}
	
	/**
	 * Looks for a free spot for the unit just outside the building in 16-pixel steps. Each step is
	 * tried on the minimum-x side and the minimum-y side, then the opposite two sides are
	 * searched, and the first valid Placement is returned, or null. For a 96-pixel house and a
	 * 16-pixel unit the loop bound is (96+16)/16+1 = 8, so each side gets offsets 0 to 112.
	 */
	private Placement findPlacement(Unit unit)
	{
		Placement toReturn = null;
		for(int i = 0;i<(width+unit.getWidth())/16.0f+1;i++)
		{
			toReturn = new Placement(new Vector2(getMinX()-unit.getWidth()/2.0f,getMinY()-unit.getWidth()/2.0f+i*16), unit);
			if(toReturn.isValid())
				return toReturn;
			toReturn = new Placement(new Vector2(getMinX()-unit.getWidth()/2.0f+i*16,getMinY()-unit.getHeight()/2.0f), unit);
			if(toReturn.isValid())
				return toReturn;
		}
		for(int i = 0;i<(width+unit.getWidth())/16.0f+1;i++)
		{
			toReturn = new Placement(new Vector2(getMinX()-unit.getWidth()/2.0f+i*16,getMinY()+height+unit.getHeight()/2.0f), unit);
			if(toReturn.isValid())
				return toReturn;
			toReturn = new Placement(new Vector2(getMinX()+width+unit.getWidth()/2.0f,getMinY()-unit.getWidth()/2.0f+i*16), unit);
			if(toReturn.isValid())
				return toReturn;
		}
		return null;
	}

	/**
	 * These read the production queue directly, so only buildings given a queue in the constructor
	 * can answer.
	 */
	public ArrayList<Resource> getStoredResources()
	{
		return inventory.getResources();
	}

	public ArrayList<Technology> getStoredCarriers()
	{
		return inventory.getTechnologies();
	}
	
	public ArrayList<Unit> getStoredUnits()
	{
		return inventory.getUnits();
	}

	public String getDescriptionKey()
	{
		return this.getNameKey() + ".desc";
	}

	public Orientation getOrientation()
	{
		return this.orientation;
	}

	/**
	 * Only houses (5) and town halls (10) give worker capacity.
	 */
	public int getWorkerCapacity()
	{
		switch (type)
		{
			case HOUSE:
				return 5;

			case TOWN_HALL:
				return 10;

			default:
				return 0;
		}
	}

	/**
	 * Item ids start at 1 while the cost array starts at 0, so an item with id 2 reads costs[1];
	 * for a BLACKSMITH that is 160.
	 */
	public int getCostOf(Item material)
	{
		return type.getCosts()[material.getId() - 1];
	}

	public int[] getCosts()
	{
		return type.getCosts();
	}

	public ArrayList<Resource> getResources()
	{
		return resources;
	}

	public ArrayList<Technology> getCarriers()
	{
		return carriers;
	}

	@Override
	public boolean isBuilding()
	{
		return true;
	}

	public BuildingType getType()
	{
		return type;
	}

	public ArrayList<Unit> getUnits()
	{
		return units;
	}

	/**
	 * A building at progress 750 of 1000 gives 0.75, which drawSprite renders with the
	 * constructing sprite.
	 */
	public float getProgressRatio()
	{
		return (float) this.progress / (float) this.type.getMaxLife();
	}

	/**
	 * Exact equality works because addProgress clamps progress at max life.
	 */
	public boolean isComplete()
	{
		return (this.progress == this.type.getMaxLife());
	}

	public boolean isBlacksmith()
	{
		return (this.type == Building.BuildingType.BLACKSMITH);
	}

	@Override
	public boolean isUnit()
	{
		return false;
	}

	/**
	 * These five types are the ones addUnit lets into the queue.
	 */
	public boolean hasInventory()
	{
		return (this.type == Building.BuildingType.TOWN_HALL || this.type == Building.BuildingType.BARRACK || this.type == Building.BuildingType.STABLE || this.type == Building.BuildingType.TEMPLE || this.type == Building.BuildingType.SIEGE_WORKSHOP);
	}

	/**
	 * Refuses every item type here; Farm overrides it to accept FOOD.
	 */
	public boolean acceptsResourceType(Item itType)
	{
		return false;
	}

	public boolean isField()
	{
		return this.type == Building.BuildingType.FIELD;
	}

	public boolean isGate()
	{
		return this.type == Building.BuildingType.GATE;
	}

	@Override
	public boolean isResource()
	{
		return false;
	}

	public boolean isTower()
	{
		return this.type == Building.BuildingType.TOWER;
	}

	public boolean isWall()
	{
		return this.type == Building.BuildingType.WALL;
	}

	public abstract void drawFinished(SpriteBatch b);

	public abstract void drawScaffold(SpriteBatch b);

	/**
	 * Previewed buildings other than fields are drawn at half alpha. Below half progress the
	 * scaffold is drawn, from half up to completion the constructing sprite, and once complete the
	 * finished sprite.
	 */
	@Override
	public void drawSprite(SpriteBatch b)
	{
		if (this.isHighlighted())
			this.drawHighlight(b);
		Color currC = b.getColor();

		if(!isField() && isPreview())
			b.setColor(currC.r, currC.g, currC.b, 0.5f);
		
		if (this.isComplete())
			this.drawFinished(b);
		else if (this.getProgressRatio() < 0.5)
			this.drawScaffold(b);
		else
			this.drawConstructing(b);
		
		// Alpha is reset to 1 rather than to the value read earlier, and this happens before the
		// life bar so the bar is drawn opaque.
		b.setColor(currC.r, currC.g, currC.b, 1.0f);
					
		// The life bar is 128 by 8 pixels, centred on the building.
		if(selected)
			this.drawLifeBar(b, getCenterX(), getCenterY(), 128, 8);
	}

	public abstract void drawConstructing(SpriteBatch b);

	/**
	 * Toggles between WEST and SOUTH and goes through setOrientation so that size and bounds
	 * follow the new axes.
	 */
	public void rotate()
	{
		Orientation newOrientation;
		switch (this.orientation)
		{
			case WEST:
				newOrientation = Orientation.SOUTH;
				break;

			case SOUTH:
				newOrientation = Orientation.WEST;
				break;

			default:
				return;
		}

		this.setOrientation(newOrientation);
	}

	/**
	 * The bounds are rebuilt here because they hold their own rectangle; without this they would
	 * stay at the old spot.
	 */
	public void setPosition(Vector2 coords)
	{
		this.position = coords;
		this.updateBounds();
	}

	public void setInventory(ProductionQueue inv)
	{
		this.inventory = inv;
	}

	/**
	 * Writes one building element whose attribute names match the ones load reads; the crop
	 * attributes are written only for a planted field, which is what load's hasAttribute check
	 * expects.
	 */
	public void save(XmlWriter writer) throws IOException
	{
		writer	.element("building")
				.attribute("type", type.getId())
				.attribute("posx", position.x)
				.attribute("posy", position.y)
				.attribute("life", life)
				.attribute("owner", owner.getId())
				.attribute("orientation", orientation.getValue())
				.attribute("build_progress", progress);
		
		if(isField())
		{
			CropField field = (CropField) this;
			if(!field.isFallow())
			{
				writer.attribute("parcels_type",field.getCropType().getId());
				writer.attribute("material_amount",field.getMaterialAmount());
			}
		}
		// The queue writes its content inside the open element, and pop then closes the building
		// element.
		if (inventory != null)
			inventory.save(writer);

		writer.pop();
	}

	/**
	 * The position is the centre, so a 96 by 96 house at (200, 300) gets a rectangle from (152,
	 * 252) of size 96 by 96.
	 */
	protected void updateBounds()
	{
		this.bounds = new Rectangle((this.position.x - this.width / 2.0f), (this.position.y - this.height
				/ 2.0f), this.width, this.height);
	}

	/**
	 * Zeroes life and empties the queue before the world removes the building.
	 */
	@Override
	public void destroy()
	{
		this.life = 0;
		if(this.inventory != null)
			this.inventory.clear();
		world.removeBuilding(this);
	}

	/**
	 * The queue advances by the same frame time after the base entity update.
	 */
	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);
		if(this.inventory != null)
			this.inventory.update(deltaTime);
	}
	
	/**
	 * Assumes this building is a CropField; it plants the resource's crop type only when the field
	 * is fallow and reports whether it did.
	 */
	public boolean tryFillField(Resource res)
	{
		CropField field = (CropField) this;
		if(field.isFallow())
		{
			field.plantCrop(res.getType());
			return true;
		}
		return false;
	}
	
	/**
	 * Only fields take resources here, and the owner pays the resource type's cost only when the
	 * queue accepts the resource.
	 */
	public void addResource(Resource res)
	{
		if (this.isField() && this.canAddResource(res))
		{
			this.inventory.addResource(res);
			owner.spendResources(res.getType()
					.getCost());
		}
	}
	
	/**
	 * Puts the carrier into the world directly, without touching the queue or spending anything.
	 */
	public void dispatchCarrier(Technology carrier)
	{
		world.addTechnology(carrier);
	}

	/**
	 * Only a blacksmith takes carriers, and the owner pays the carrier type's costs once the queue
	 * has room.
	 */
	public void addCarrier(Technology carrier)
	{
		if (this.isBlacksmith() && this.canAddCarrier(carrier))
		{
			this.inventory.addTechnology(carrier);
			owner.spendResources(carrier.getType()
					.getCosts());
		}
	}
	
	/**
	 * Needs housing for the unit and a free spot from findPlacement. It then adds a new unit of
	 * the same owner and type at that spot rather than toSpawn itself, and returns true only when
	 * a unit was added.
	 */
	public boolean spawnUnit(Unit toSpawn)
	{
		boolean toReturn = false;
		if(owner.hasHousingFor(toSpawn))
		{
			Placement place = this.findPlacement(toSpawn);
			if(place != null)
			{
				toReturn = true;
				world.addUnit(Unit.createAt(world, toSpawn.getOwner(), place.getPosition(), toSpawn.getType()), true);
				
			}
		}
		return toReturn;
	}

	/**
	 * Only the queue-holding types take units, and the owner pays the amounts from the unit's
	 * getLevels once the queue accepts the unit.
	 */
	public void addUnit(Unit unit)
	{
		if (this.hasInventory() && this.canAddUnit(unit))
		{
			this.inventory.addUnit(unit);
			owner.spendResources(
					unit.getLevels());
		}
	}

	/**
	 * Clamps progress at max life and copies it into life, so construction raises health along
	 * with it: at 950 of 1000, adding 100 gives 1000 and completes the building. Every call that
	 * leaves the building complete, even after completion, refreshes the owner's population cap.
	 */
	public void addProgress(int value)
	{
		this.progress = Math.min(this.maxLife, this.progress + value);
		this.life = this.progress;
		if (this.isComplete())
			owner.updatePopulationCap();
	}

	public boolean canAddResource(Resource res)
	{
		return this.inventory.canAddResource(res);
	}

	public boolean canAddCarrier(Technology carrier)
	{
		return this.inventory.canAddTechnology(carrier);
	}

	public boolean canAddUnit(Unit unit)
	{
		return this.inventory.canAddUnit(unit);
	}

	/**
	 * Size and bounds are recomputed at once because the width and height swap between the two
	 * orientations.
	 */
	public void setOrientation(Orientation orientation)
	{
		this.orientation = orientation;
		this.updateSize();
	}

	@Override
	public String toString()
	{
		return "building : type=" + this.type + ",x=" + this.position.x + ",y="
				+ this.position.y + ",width=" + this.width + ",height=" + this.height;
	}

	public abstract TextureRegion[] getSprites();

	/**
	 * A TOWN_HALL gives building.town_hall, and getDescriptionKey appends .desc to that key.
	 */
	@Override
	public String getNameKey()
	{
		return "building." + this.type.getName();
	}

	/**
	 * These delegate to the queue's time getters, so they need a building that has a queue.
	 */
	public int getResourceCount()
	{
		return inventory.getResourceTime();
	}
	
	public int getCarrierCount()
	{
		return inventory.getTechnologyTime();
	}
	
	public int getUnitCount()
	{
		return inventory.getUnitTime();
	}
	
	/**
	 * Each constant holds its save id, its name key part, its width and height in tiles, a
	 * four-entry cost array indexed by item id minus one, and its maximum life, which is also the
	 * build progress needed to finish.
	 */
	public enum BuildingType
	{
		HOUSE(1, "house", 3, 3, new int[] { 0, 100, 0, 0 }, 1000), WALL(2, "wall", 1, 1, new int[] { 0, 10, 0, 10 }, 800), TOWER(3, "tower", 2, 2, new int[] { 0, 100, 0, 120 }, 1500), BARRACK(4, "barrack", 5, 5, new int[] { 0, 175, 0, 0 }, 1500), STABLE(5, "stable", 5, 5, new int[] { 0, 175, 0, 0 }, 1500), WELL(6, "well", 2, 2, new int[] { 0, 50, 0, 20 }, 800), TEMPLE(7, "temple", 5, 5, new int[] { 0, 200, 0, 100 }, 1600), BLACKSMITH(8, "blacksmith", 4, 4, new int[] { 0, 160, 20, 40 }, 1500), FIELD(9, "field", 4, 4, new int[] { 0, 80, 0, 0 }, 300), FARM(10, "farm", 4, 4, new int[] { 0, 100, 0, 0 }, 1000), LUMBERMILL(11, "lumbermill", 4, 4, new int[] { 0, 100, 0, 0 }, 1000), GOLDFOUNDRY(12, "goldfoundry", 4, 4, new int[] { 0, 100, 0, 0 }, 1000), STONEMASON(13, "stonemason", 4, 4, new int[] { 0, 100, 0, 0 }, 1000), TOWN_HALL(14, "town_hall", 5, 5, new int[] { 0, 275, 0, 100 }, 2000), SIEGE_WORKSHOP(15, "siege_workshop", 5, 5, new int[] { 0, 200, 0, 0 }, 1500), GATE(16, "gate", 5, 1, new int[] { 0, 100, 0, 40 }, 1400);

		private int id;
		private String name;
		
		public int width;
		
		public int height;
		
		public int[] costs;

		public int maxLife;

		BuildingType(int identifier, String batName, int width, int height, int[] costs,
				int maxLife)
		{
			this.id = identifier;
			this.name = batName;
			this.width = width;
			this.height = height;
			this.costs = costs;
			this.maxLife = maxLife;
		}

		/**
		 * Linear search over all constants; an unknown id returns null, and createBuilding's
		 * switch then throws a NullPointerException on it.
		 */
		public static BuildingType fromId(int identifier)
		{
			BuildingType toReturn = null;
			for (BuildingType temp : BuildingType.values())
			{
				if (temp.getId() == identifier)
				{
					toReturn = temp;
					break;
				}
			}
			return toReturn;
		}

		public int getId()
		{
			return this.id;
		}
		
		public int getMaxLife()
		{
			return this.maxLife;
		}

		public String getName()
		{
			return this.name;
		}

		/**
		 * Returns the shared array itself, so a change to it affects every building of this type.
		 */
		public int[] getCosts()
		{
			return this.costs;
		}

		@Override
		public String toString()
		{
			return this.name;
		}
	}

	/**
	 * The values 1 and 2 are what save writes, and subclasses subtract one from them to index
	 * their per-orientation sprite arrays.
	 */
	public enum Orientation
	{
		WEST(1, "west"), SOUTH(2, "south");

		private int value;
		private String label;

		Orientation(int value, String label)
		{
			this.value = value;
			this.label = label;
		}

		/**
		 * An unknown value returns null.
		 */
		public static Orientation fromValue(int value)
		{
			Orientation toReturn = null;
			for (Orientation temp : Orientation.values())
			{
				if (temp.getValue() == value)
				{
					toReturn = temp;
					break;
				}
			}
			return toReturn;
		}

		/**
		 * Picks WEST or SOUTH with equal chance, using a new Random on each call.
		 */
		public static Orientation random()
		{
			Random r = new Random();
			return Orientation.values()[r.nextInt(Orientation.values().length)];
		}

		public int getValue()
		{
			return this.value;
		}

		@Override
		public String toString()
		{
			return this.label;
		}
	}
}
