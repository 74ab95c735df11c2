/*
 * Holds the unit a weapon belongs to and gives every concrete weapon the unit's facing, screen
 * position and a point 32 units from the unit's centre at sixteen 22.5-degree steps. Subclasses
 * provide the sound and drawing methods. isInRange combines each subclass's isPolearm with either
 * the facing or the current swing position, which is built from the direction and the unit's
 * action time.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import app.board.GameController;
import game.unit.Unit;

public abstract class WeaponBase extends Weapon {
	public enum WeaponType {
		NONE(0,"none"),
		SWORD(1,"sword"),
		SPEAR(2,"spear"),
		BOW(3,"sword"),
		HAMMER(4,"hammer"),
		AXE(5,"axe"),
		PICKAXE(6,"pickaxe"),
		STICK(7,"stick"),
		THUNDERBOLT(8,"thunderbolt"),
		TRIDENT(9,"trident"),
		FIRESWORD(10,"firesword"),
		GUNGNIR(11,"gungnir"),
		MJOLNIR(12,"mjolnir"),
		SICKLE(13,"sickle"),
		WARAXE(14,"waraxe"),
		KHOPESH(15,"khopesh"),
		SCEPTER(16,"scepter");
		private int code;
		private String name;

		WeaponType(int code, String name) {
			this.code = code;
			this.name = name;
		}

		/**
		 * The numeric code is returned, not the name, so SPEAR prints as "2".
		 */
		public String toString() {
			return code+"";
		}
	}

	protected Unit player;
	private WeaponType type;

	public WeaponBase(WeaponType type, Unit currentPlayer){
			this.type = type;
			player = currentPlayer;
	}

	public Unit.Direction getDirection() { return player.getDirection(); }

	public boolean isFacingLeft(){
		// Two index ranges count as facing left: indices up to WEST's and indices from
		// NORTH_EAST's on, both inclusive.
		return this.getDirection().getIndex() <= Unit.Direction.WEST.getIndex() || this.getDirection().getIndex() >= Unit.Direction.NORTH_EAST.getIndex();
	}

	protected float getX(){
		return player.getScreenX();
	}
	protected float getY(){
		return player.getScreenY();
	}
	public int getPosition(){
		// actionTime is halved with integer division. For example, previous() 3 with action time 5
		// gives 3 + 2 = 5.
		return getDirection().previous() + player.getActionTime()/2;
	}
	public boolean isInRange(){
		// Polearms ignore the swing position and are in range whenever they face left.
		if(isPolearm()){
			return isFacingLeft();
		}
		// Other weapons need the position to lie inclusively between EAST's and NORTH_WEST's
		// indices. getPosition is evaluated twice, reading the action time each time.
		return getPosition() <= Unit.Direction.NORTH_WEST.getIndex() && getPosition() >= Unit.Direction.EAST.getIndex();
	}

	// point 32 units from the unit's center, in steps of 22.5 degrees
	protected Vector2 getOrbitPoint(int offsetCode){
		// Code 0 sits at 180 degrees, 32 along negative x. Code 4 sits at 270 degrees, 32 along
		// negative y.
		double angle = Math.toRadians(offsetCode*22.5f + 180);
		Vector2 orbitPoint = new Vector2();
		orbitPoint.x = player.getCenter().x + 32 * (float)(Math.cos(angle));
		orbitPoint.y = player.getCenter().y + 32 * (float)(Math.sin(angle));
		// The point is converted from map to screen coordinates. Code 8 lands at 360 degrees, 32
		// along positive x.
		return GameController.toScreen(orbitPoint);
	}

	/**
	 * In the shown weapons, offsetCode is the orbit step for swung weapons, the reach step for
	 * polearms and the lift step in drawStacked.
	 */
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
