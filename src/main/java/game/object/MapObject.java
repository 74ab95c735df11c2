package game.object;

import com.badlogic.gdx.math.Vector2;

import entity.Entity;
import game.map.World;

/**
 * A tappable decoration on the map that belongs to no player. GameController.findEntityAt looks
 * for it after the units, buildings and resources; containsPoint comes from Entity.
 */
public abstract class MapObject extends Entity {

	protected MapObject(World world, Vector2 position, int width, int height) {
		super(world, null, position, width, height, 0, 0);
	}
}
