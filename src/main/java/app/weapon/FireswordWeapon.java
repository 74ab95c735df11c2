/*
 * Draws a unit's fire sword and plays its sound, fetching every asset from the unit on each call.
 * The held frame circles the unit on a 16-step orbit placed by getOrbitPoint. Stacked and
 * highlight drawing use the facing's frame centered on the unit.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.Numbers;
import game.unit.Unit;
import com.badlogic.gdx.math.Vector2;

/**
 * Orbit-style weapon drawn with the flail sprite set and playing the sword sound.
 */
public class FireswordWeapon extends Weapon {
	
	public FireswordWeapon(Unit u) {
		super(WeaponType.FIRESWORD, u);
	}
	
	@Override
	public boolean isPolearm() {
		return false;
	}

	@Override
	public long playSound() {
		return Numbers.playSound(unit.getAssets().swordSound);
	}

	@Override
	public void drawHeldWeapon(SpriteBatch batcher, int animPoint) {
		// Facing picks a pair of orbit steps and animPoint moves along them: previous() of 2 with
		// animPoint 4 gives 4 - 1 + 4 = 7.
		int direction = (getDirection().previous() * 2 - 1 + animPoint) % 16;
		Vector2 pt = getOrbitPoint(direction);
		// Centers the frame on the orbit point, then raises it 32 pixels.
		batcher.draw(unit.getAssets().flailLongFrames[direction],
				pt.x - unit.getAssets().flailLongFrames[direction].getRegionWidth() / 2.0f, 
				pt.y - unit.getAssets().flailLongFrames[direction].getRegionHeight() / 2.0f + 32.0f);
	}

	@Override
	public void drawIcon(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().flailHead, x, y);
	}

	@Override
	public void drawStacked(SpriteBatch batcher, int index) {
		// Each stacked copy sits 3 pixels higher than the one before, and index 0 lands exactly
		// where drawHighlight draws.
		batcher.draw(unit.getAssets().flailFrames[getDirection().getIndex()], 
				getX() - unit.getAssets().flailFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
				getY() + 3 * index);
	}

	@Override
	public void drawHighlight(SpriteBatch batcher) {
		batcher.draw(unit.getAssets().flailFrames[getDirection().getIndex()], 
				getX() - unit.getAssets().flailFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
				getY());
	}

	@Override
	public void drawTinted(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		// amount slides the cut window to the right across flailHead, and the size is truncated to
		// whole pixels.
		batcher.draw(new TextureRegion(unit.getAssets().flailHead, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getAssets().flailShaft, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().flailTip, x, y);
	}
	
}
