/*
 * Base for units built with a null second argument and the defensive posture passed to Unit. A
 * unit saves itself as one XML unit element. On death it drops a pig creature resource on the tile
 * it stood on. The building-draw and vision hooks do nothing.
 */
package app.unit;

import java.io.IOException;

import com.badlogic.gdx.math.Vector2;

import game.unit.Unit;

import game.map.World;

import resource.Resource;

import app.game.building.Building.Orientation;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.utils.XmlWriter;

public abstract class BaseUnit extends Unit {

	public BaseUnit(World world, Vector2 position, UnitType type, int life, Direction direction, State state) {
		super(world, null, position, type, life, direction, state, Posture.DEFENSIVE);
	}

	@Override
	public void save(XmlWriter xml) throws IOException {
		// Owner is always written as 0 and state as IDLE, whatever the unit holds. A reloaded unit
		// therefore starts idle.
		xml.element("unit")
		.attribute("type", this.type.getId())
		.attribute("posx", this.position.x)
		.attribute("posy", this.position.y)
		.attribute("life", this.life)
		.attribute("owner", 0)
		.attribute("orientation", this.direction.getIndex())
		.attribute("state", State.IDLE)
		.attribute("posture", this.posture);
		// This closes the unit element. Without it, later elements would nest inside it.
		xml.pop();
	}

	@Override
	public void die() {
		this.dead = true;
		// pixel position to tile coordinates, tiles are 32 pixels wide
		int gridX = (int) (position.x / 32.0F);
		// For example, position (70, 40) gives gridX 2 and gridY 1. The cast truncates toward
		// zero.
		int gridY = (int) (position.y / 32.0F);
		// The amount comes from the PIG creature type itself, and the orientation is random.
		this.world.placeResource(gridY, gridX, Resource.CreatureType.PIG, Resource.CreatureType.PIG.getAmount(), Orientation.random());
	}

	@Override
	public void drawBuild(SpriteBatch sb) {
	}

	@Override
	public void onVision() {
	}
}
