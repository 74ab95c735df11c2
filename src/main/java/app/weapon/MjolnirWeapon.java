/*
 * Draws Mjolnir for a unit and plays its sound, looking up each asset on the unit when called. The
 * held frame follows the shared 16-step orbit placed by getOrbitPoint. Stacked and highlight
 * drawing use the facing's maul frame centered on the unit.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.Numbers;
import game.unit.Unit;
import com.badlogic.gdx.math.Vector2;

/**
 * Orbit-style weapon using the maul sprites and playing the waraxe sound.
 */
public class MjolnirWeapon extends Weapon {
	
	public MjolnirWeapon(Unit u) {
		super(WeaponType.MJOLNIR, u);
	}
	
	@Override
	public boolean isPolearm() {
		return false;
	}

	@Override
	public long playSound() {
		return Numbers.playSound(unit.getAssets().waraxeSound);
	}

	@Override
	public void drawHeldWeapon(SpriteBatch batcher, int animPoint) {
		// Two orbit steps per facing, moved by animPoint and wrapped at 16: previous() of 8 with
		// animPoint 2 gives 16 - 1 + 2 = 17, which is frame 1.
		int direction = (getDirection().previous() * 2 - 1 + animPoint) % 16;
		Vector2 pt = getOrbitPoint(direction);
		batcher.draw(unit.getAssets().maulLongFrames[direction],
				pt.x - unit.getAssets().maulLongFrames[direction].getRegionWidth() / 2.0f, 
				pt.y - unit.getAssets().maulLongFrames[direction].getRegionHeight() / 2.0f + 32.0f);
	}

	@Override
	public void drawIcon(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().maulHead, x, y);
	}

	@Override
	public void drawStacked(SpriteBatch batcher, int index) {
		// Stacked copies climb 4 pixels per index, more than the 3 used by the fire sword and the
		// khopesh.
		batcher.draw(unit.getAssets().maulFrames[getDirection().getIndex()], 
				getX() - unit.getAssets().maulFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
				getY() + 4 * index);
	}

	@Override
	public void drawHighlight(SpriteBatch batcher) {
		batcher.draw(unit.getAssets().maulFrames[getDirection().getIndex()], 
				getX() - unit.getAssets().maulFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
				getY());
	}

	@Override
	public void drawTinted(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		// amount sets how far to the right the cut starts within maulHead.
		batcher.draw(new TextureRegion(unit.getAssets().maulHead, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getAssets().maulShaft, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().maulTip, x, y);
	}

}
