package placement;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import game.map.World;
import game.unit.Unit;

/**
 * A spot where a unit could come out of a building. The spot is the centre of the unit's
 * footprint; it is valid when that footprint lies on the map, on land, and on no tile that a unit
 * or a building already takes.
 */
public class Placement {

	private Vector2 position;
	private Unit unit;

	public Placement(Vector2 position, Unit unit) {
		this.position = position;
		this.unit = unit;
	}

	public boolean isValid() {
		World world = unit.getWorld();
		Rectangle footprint = new Rectangle(position.x - unit.getBounds().width / 2.0f,
				position.y - unit.getBounds().height / 2.0f, unit.getBounds().width, unit.getBounds().height);
		// hasSelectedInArea is true where the area touches water
		return world.isInBounds(footprint) && world.getTileMap().isAreaFree(footprint)
				&& !world.getTileMap().hasSelectedInArea(footprint);
	}

	public Vector2 getPosition() {
		return position;
	}
}
