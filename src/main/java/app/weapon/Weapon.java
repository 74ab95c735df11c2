/*
 * Base of the held weapons: it keeps the unit holding it and derives facing, a pose index and
 * range from that unit's direction and action time. Drawing and sound are left to subclasses.
 * getPosition feeds isInRange, and getOrbitPoint gives subclasses a screen point around the unit
 * for an offset code.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import app.board.GameController;
import game.unit.Unit;

/**
 * What a unit holds and draws around its body. WeaponBase and its subclasses are the same kind of
 * weapon and read the unit through their own player field.
 */
public abstract class Weapon {
	public enum WeaponType {
		NONE, BOW, HAMMER, AXE, PICKAXE, FIRESWORD, GUNGNIR, MJOLNIR, KHOPESH, SCEPTER
	}

	/**
	 * Set only by the two-argument constructor; with the no-argument one it stays null, and every
	 * method here that reads the unit needs it set.
	 */
	protected Unit unit;
	private WeaponType type;

	protected Weapon() {
	}

	public Weapon(WeaponType type, Unit unit) {
		this.type = type;
		this.unit = unit;
	}

	public Unit.Direction getDirection() { return unit.getDirection(); }

	public boolean isFacingLeft() {
		// Compares direction indices: left covers every index up to WEST's and every index from
		// NORTH_EAST's up.
		return getDirection().getIndex() <= Unit.Direction.WEST.getIndex() || getDirection().getIndex() >= Unit.Direction.NORTH_EAST.getIndex();
	}

	protected float getX() {
		return unit.getScreenX();
	}

	protected float getY() {
		return unit.getScreenY();
	}

	public int getPosition() {
		// Adds half the unit's action time, rounded down by integer division, to the previous
		// direction's value; an action time of 5 adds 2.
		return getDirection().previous() + unit.getActionTime() / 2;
	}

	public boolean isInRange() {
		// Polearms use facing alone; other weapons are in range when the pose lies between EAST's
		// and NORTH_WEST's indices, both ends included.
		if (isPolearm()) {
			return isFacingLeft();
		}
		return getPosition() <= Unit.Direction.NORTH_WEST.getIndex() && getPosition() >= Unit.Direction.EAST.getIndex();
	}

	// point 32 units from the unit's center, in steps of 22.5 degrees, on the screen
	protected Vector2 getOrbitPoint(int offsetCode) {
		// Offset code 0 gives 180 degrees, 32 to the left of the center in world coordinates,
		// before conversion to the screen.
		double angle = Math.toRadians(offsetCode * 22.5f + 180);
		Vector2 orbitPoint = new Vector2();
		orbitPoint.x = unit.getCenter().x + 32 * (float) (Math.cos(angle));
		orbitPoint.y = unit.getCenter().y + 32 * (float) (Math.sin(angle));
		return GameController.toScreen(orbitPoint);
	}

	public abstract boolean isPolearm();
	public abstract long playSound();
	public abstract void drawHeldWeapon(SpriteBatch batch, int offsetCode);
	public abstract void drawIcon(SpriteBatch batch, float x, float y);
	public abstract void drawHighlight(SpriteBatch batch);
	public abstract void drawTinted(SpriteBatch batch, float x, float y, float width, float height, int index);
	public abstract void drawOutline(SpriteBatch batch, float x, float y, float width, float height, int index);
	public abstract void drawBack(SpriteBatch batch, float x, float y);
	public abstract void drawStacked(SpriteBatch batch, int offsetCode);
}
