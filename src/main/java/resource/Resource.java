package resource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

import app.assets.AtlasTextures;
import app.game.building.Building;
import app.game.building.Building.Orientation;
import entity.Entity;
import game.map.World;
import terrain.Terrain.TerrainType;

/**
 * Something to harvest on the map: a tree, a gold or stone deposit, a bush, a pig carcass or a
 * crop plant. The same class is a crop seed in a field's catalogue and production queue; a seed
 * has no place on the map. The amount left is the entity's life.
 */
public class Resource extends Entity
{
	/**
	 * The four materials. Ids start at 1, and every cost or stock array is indexed by id minus
	 * one: food, wood, gold, stone.
	 */
	public enum Item
	{
		FOOD(1, "food"), WOOD(2, "wood"), GOLD(3, "gold"), STONE(4, "stone");

		private int id;
		private String name;

		Item(int id, String name)
		{
			this.id = id;
			this.name = name;
		}

		/**
		 * Returns null for an unknown id (an empty bag is saved as 0).
		 */
		public static Item fromId(int id)
		{
			for (Item item : values())
				if (item.id == id)
					return item;
			return null;
		}

		public int getId()
		{
			return id;
		}

		public int getLevel()
		{
			return id;
		}

		public int getTier()
		{
			return id;
		}

		public String getName()
		{
			return name;
		}
	}

	/**
	 * The kinds of resource. Natural kinds grow on the terrains given; the same item has one kind
	 * per terrain (tree, pine, palm). Crops are planted in fields, each army its own, for the
	 * price given. Arguments: id, name, item yielded, amount, largest group radius, terrains, seed
	 * price indexed by item id minus one.
	 */
	public enum CreatureType
	{
		TREE(1, "tree", Item.WOOD, 150, 3, new TerrainType[] { TerrainType.GRASS }, null),
		PINE(2, "pine", Item.WOOD, 150, 3, new TerrainType[] { TerrainType.SNOW }, null),
		PALM(3, "palm", Item.WOOD, 150, 3, new TerrainType[] { TerrainType.SAND }, null),
		GOLD(4, "gold", Item.GOLD, 400, 1, new TerrainType[] { TerrainType.GRASS, TerrainType.SAND }, null),
		GOLD2(5, "gold", Item.GOLD, 400, 1, new TerrainType[] { TerrainType.SNOW }, null),
		STONE(6, "stone", Item.STONE, 400, 1, new TerrainType[] { TerrainType.GRASS, TerrainType.SAND }, null),
		STONE2(7, "stone", Item.STONE, 400, 1, new TerrainType[] { TerrainType.SNOW }, null),
		BUSH(8, "bush", Item.FOOD, 100, 2, new TerrainType[] { TerrainType.GRASS, TerrainType.SNOW, TerrainType.SAND }, null),
		CORN(9, "corn", Item.FOOD, 300, 1, new TerrainType[0], new int[] { 0, 40, 0, 0 }),
		CARROT(10, "carrot", Item.FOOD, 300, 1, new TerrainType[0], new int[] { 0, 40, 0, 0 }),
		WHEAT(11, "wheat", Item.FOOD, 300, 1, new TerrainType[0], new int[] { 0, 40, 0, 0 }),
		PIG(12, "pig", Item.FOOD, 200, 1, new TerrainType[0], null);

		private static final Random random = new Random();

		private int id;
		private String name;
		private Item item;
		private int amount;
		private int groupMax;
		private TerrainType[] terrains;
		private int[] cost;

		CreatureType(int id, String name, Item item, int amount, int groupMax, TerrainType[] terrains, int[] cost)
		{
			this.id = id;
			this.name = name;
			this.item = item;
			this.amount = amount;
			this.groupMax = groupMax;
			this.terrains = terrains;
			this.cost = cost == null ? new int[4] : cost;
		}

		/**
		 * Returns null for an unknown id.
		 */
		public static CreatureType fromId(int id)
		{
			for (CreatureType type : values())
				if (type.id == id)
					return type;
			return null;
		}

		/**
		 * A random natural kind that grows on the terrain, or null when none does (water).
		 */
		public static CreatureType forTerrain(TerrainType terrain)
		{
			ArrayList<CreatureType> kinds = new ArrayList<CreatureType>();
			for (CreatureType type : values())
				if (type.growsOn(terrain))
					kinds.add(type);
			return kinds.isEmpty() ? null : kinds.get(random.nextInt(kinds.size()));
		}

		/**
		 * The natural kind yielding the item that grows on the terrain, or null when none does.
		 */
		public static CreatureType forKind(Item kind, TerrainType terrain)
		{
			for (CreatureType type : values())
				if (type.item == kind && type.growsOn(terrain))
					return type;
			return null;
		}

		private boolean growsOn(TerrainType terrain)
		{
			for (TerrainType t : terrains)
				if (t == terrain)
					return true;
			return false;
		}

		public int getId()
		{
			return id;
		}

		public String getName()
		{
			return name;
		}

		public Item getKind()
		{
			return item;
		}

		public Item getType()
		{
			return item;
		}

		public Item getItem()
		{
			return item;
		}

		/**
		 * The amount a new resource of this kind holds.
		 */
		public int getHealth()
		{
			return amount;
		}

		public int getInitialAmount()
		{
			return amount;
		}

		public int getAmount()
		{
			return amount;
		}

		/**
		 * The amount yielded, indexed by item id minus one.
		 */
		public int[] getAmounts()
		{
			int[] amounts = new int[Item.values().length];
			amounts[item.getId() - 1] = amount;
			return amounts;
		}

		/**
		 * The largest radius of a group, at least 1.
		 */
		public int getGroupMax()
		{
			return groupMax;
		}

		/**
		 * The seed price, indexed by item id minus one (nothing for natural kinds).
		 */
		public int[] getCost()
		{
			return cost;
		}
	}

	private CreatureType type;

	private Orientation orientation;

	private Resource(World world, Vector2 position, CreatureType type, int amount, Orientation orientation)
	{
		super(world, null, position, 1, 1, amount, type.getHealth());
		this.type = type;
		this.orientation = orientation;
	}

	/**
	 * A seed for a field's catalogue or queue; it is not on the map.
	 */
	public static Resource create(World world, CreatureType type)
	{
		return new Resource(world, new Vector2(), type, type.getInitialAmount(), Orientation.WEST);
	}

	public static Resource create(World world, Vector2 position, CreatureType type, int amount, Orientation orientation)
	{
		return new Resource(world, position, type, amount, orientation);
	}

	public static Resource createAt(World world, Vector2 position, CreatureType type, int amount, Orientation orientation)
	{
		return new Resource(world, position, type, amount, orientation);
	}

	/**
	 * Reads back what save writes.
	 */
	public static Resource load(XmlReader.Element e, World world)
	{
		return new Resource(world, new Vector2(e.getFloat("posx"), e.getFloat("posy")),
				CreatureType.fromId(e.getInt("type")), e.getInt("amount"),
				Orientation.fromValue(e.getInt("orientation", Orientation.WEST.getValue())));
	}

	public void save(XmlWriter writer) throws IOException
	{
		writer.element("resource")
				.attribute("type", type.getId())
				.attribute("posx", position.x)
				.attribute("posy", position.y)
				.attribute("amount", life)
				.attribute("orientation", orientation.getValue())
				.pop();
	}

	public CreatureType getType()
	{
		return type;
	}

	public CreatureType getDefinition()
	{
		return type;
	}

	public Item getItem()
	{
		return type.getItem();
	}

	public Item getItemType()
	{
		return type.getItem();
	}

	public int getAmount()
	{
		return life;
	}

	public void setAmount(int amount)
	{
		this.life = amount;
	}

	/**
	 * Empties the resource at once; the world removes it on its next update.
	 */
	public void collect()
	{
		this.life = 0;
	}

	@Override
	public boolean isAlive()
	{
		return !isDead();
	}

	@Override
	public boolean isDead()
	{
		return life <= 0 || super.isDead();
	}

	/**
	 * The seed price, indexed by item id minus one.
	 */
	public int[] getCosts()
	{
		return type.getCost();
	}

	public int[] getCost()
	{
		return type.getCost();
	}

	public int getAmountOf(Item item)
	{
		return type.getCost()[item.getId() - 1];
	}

	/**
	 * True when the resource stands on the building's footprint or within two tiles of it.
	 */
	public boolean isInRange(Building building)
	{
		Rectangle around = new Rectangle(building.getBounds());
		around.set(around.x - 64, around.y - 64, around.width + 128, around.height + 128);
		return around.overlaps(bounds);
	}

	@Override
	public boolean isResource()
	{
		return true;
	}

	@Override
	public boolean isUnit()
	{
		return false;
	}

	@Override
	public boolean isBuilding()
	{
		return false;
	}

	@Override
	public String getKey()
	{
		return "resource." + type.getName();
	}

	@Override
	public String getNameKey()
	{
		return getKey();
	}

	/**
	 * The map sprites, one per orientation.
	 */
	private TextureRegion[] getMapSprites()
	{
		AtlasTextures t = world.getResourceTextures();
		switch (type)
		{
			case TREE: return t.trRegions;
			case PINE: return t.piRegions;
			case PALM: return t.paRegions;
			case GOLD: return t.g1Regions;
			case GOLD2: return t.g2Regions;
			case STONE: return t.s1Regions;
			case STONE2: return t.s2Regions;
			case BUSH: return t.b1Regions;
			case CORN: return t.coRegions;
			case CARROT: return t.caRegions;
			case WHEAT: return t.whRegions;
			default: return t.pgRegions;
		}
	}

	/**
	 * The icon and the selected icon.
	 */
	public TextureRegion[] getSprites()
	{
		AtlasTextures t = world.getResourceTextures();
		switch (type)
		{
			case TREE: return t.trHRegions;
			case PINE: return t.piHRegions;
			case PALM: return t.paHRegions;
			case GOLD: return t.g1HRegions;
			case GOLD2: return t.g2HRegions;
			case STONE: return t.s1HRegions;
			case STONE2: return t.s2HRegions;
			case BUSH: return t.b1HRegions;
			case CORN: return t.coHRegions;
			case CARROT: return t.caHRegions;
			case WHEAT: return t.whHRegions;
			default: return t.pgHRegions;
		}
	}

	@Override
	public float getSize()
	{
		return getMapSprites()[0].getRegionHeight();
	}

	@Override
	public void drawSprite(SpriteBatch batch)
	{
		batch.draw(getMapSprites()[orientation.getValue() - 1], getDrawX(), getDrawY());
	}

	/**
	 * Draws the icon at the given place (a queue slot).
	 */
	@Override
	public void drawAt(SpriteBatch batch, float x, float y)
	{
		batch.draw(getSprites()[0], x, y);
	}

	public void draw(SpriteBatch batch, float x, float y)
	{
		drawAt(batch, x, y);
	}
}
