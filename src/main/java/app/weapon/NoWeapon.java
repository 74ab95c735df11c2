package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.unit.Unit;

/**
 * Empty weapon slot: every draw method does nothing, so a unit can hold a Weapon with nothing to
 * show.
 */
public class NoWeapon extends Weapon {

	public NoWeapon(Unit u) {
		super(WeaponType.NONE, u);
	}

	@Override
	public boolean isPolearm() {
		return false;
	}

	@Override
	public long playSound() {
		// Plays nothing and returns -1, as Numbers.playSound does when sound is off.
		return -1;
	}

	@Override
	public void drawHeldWeapon(SpriteBatch batcher, int animPoint) {
		// no-op
	}

	@Override
	public void drawIcon(SpriteBatch batcher, float x, float y) {
		// no-op
	}

	@Override
	public void drawStacked(SpriteBatch batcher, int index) {
		// no-op
	}

	@Override
	public void drawHighlight(SpriteBatch batcher) {
		// no-op
	}

	@Override
	public void drawTinted(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		// no-op
	}

	@Override
	public void drawOutline(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		// no-op
	}

	@Override
	public void drawBack(SpriteBatch batcher, float x, float y) {
		// no-op
	}

}
