package terrain;

import java.io.IOException;
import java.util.Random;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

import app.assets.WorldAssets;
import game.map.World;

/**
 * One 32-pixel terrain cell of the world grid. The row gives y and the column x, so cell (2, 3)
 * covers the map pixels 96..128 by 64..96. The board is drawn in the isometric projection of
 * GameController.toScreen, (x - y, (x + y) / 2), so a cell is drawn as a 64 by 32 diamond whose
 * bottom vertex is the projection of the cell's corner (column * 32, row * 32).
 */
public class Terrain {

	/**
	 * Kinds of ground. Ids start at 1, since the minimap indexes its icons by id minus one.
	 */
	public enum TerrainType {
		GRASS(1),
		SNOW(2),
		SAND(3),
		WATER(4);

		private int id;

		TerrainType(int id) {
			this.id = id;
		}

		public int getId() { return id; }

		public static TerrainType fromId(int id) {
			for (TerrainType type : values()) {
				if (type.id == id) {
					return type;
				}
			}
			return GRASS;
		}
	}

	/**
	 * The three drawings of each land type. Water has one drawing for all of them.
	 */
	public enum TileVariant {
		NORMAL,
		ALT1,
		ALT2;

		private static final Random random = new Random();

		public static TileVariant random() {
			return values()[random.nextInt(values().length)];
		}
	}

	private World world;
	private int row, col;
	private TerrainType type;
	private TileVariant variant;
	private boolean occupied;

	private Terrain(World world, int row, int col, TerrainType type, TileVariant variant) {
		this.world = world;
		this.row = row;
		this.col = col;
		this.type = type;
		this.variant = variant;
	}

	public static Terrain create(World world, int row, int col, TerrainType type, TileVariant variant) {
		return new Terrain(world, row, col, type, variant);
	}

	/**
	 * reads a cell written by save
	 * 
	 * @param element
	 * @param world
	 * @return
	 */
	public static Terrain fromCode(XmlReader.Element element, World world) {
		return new Terrain(world, element.getInt("row"), element.getInt("col"), TerrainType.fromId(element.getInt("type")),
				TileVariant.values()[element.getInt("variant")]);
	}

	public void save(XmlWriter writer) throws IOException {
		writer.element("tile").attribute("row", row).attribute("col", col).attribute("type", type.getId())
				.attribute("variant", variant.ordinal()).pop();
	}

	public void render(SpriteBatch batch) {
		batch.draw(getRegion(world.getTerrainRenderer()), getX(), getY(), getWidth(), getHeight());
	}

	private TextureRegion getRegion(WorldAssets assets) {
		switch (type) {
		case SNOW:
			return variant == TileVariant.NORMAL ? assets.snowTileA : variant == TileVariant.ALT1 ? assets.snowTileB : assets.snowTileC;
		case SAND:
			return variant == TileVariant.NORMAL ? assets.sandTileA : variant == TileVariant.ALT1 ? assets.sandTileB : assets.sandTileC;
		case WATER:
			return assets.waterTile;
		default:
			return variant == TileVariant.NORMAL ? assets.grassTileA : variant == TileVariant.ALT1 ? assets.grassTileB : assets.grassTileC;
		}
	}

	/**
	 * marks the cell as holding a resource
	 */
	public void setOccupied() {
		this.occupied = true;
	}

	public TerrainType getType() { return type; }

	public TileVariant getVariant() { return variant; }

	/**
	 * left edge of the drawn diamond
	 */
	public float getX() { return (col - row) * 32f - 32f; }

	/**
	 * bottom vertex of the drawn diamond
	 */
	public float getY() { return (col + row) * 16f; }

	public float getWidth() { return 64f; }

	public float getHeight() { return 32f; }
}
