/*
 * Draws a khopesh for a unit and plays the axe sound, reading all sprites and sound from the
 * unit's assets on each call. The held frame rides a 16-step orbit around the unit placed by
 * getOrbitPoint. Highlight and stacked drawing both use the facing's pike frame centered on the
 * unit.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.Numbers;
import game.unit.Unit;
import com.badlogic.gdx.math.Vector2;

/**
 * Orbit-style weapon drawn with the pike sprite set and playing the axe sound.
 */
public class KhopeshWeapon extends Weapon {

	public KhopeshWeapon(Unit u) {
		super(WeaponType.KHOPESH, u);
	}

	@Override
	public boolean isPolearm() {
		return false;
	}

	@Override
	public long playSound() {
		return Numbers.playSound(unit.getAssets().axeSound);
	}

	@Override
	public void drawHeldWeapon(SpriteBatch batcher, int animPoint) {
		// animPoint moves within the facing's pair of orbit steps: previous() of 5 with animPoint
		// 1 gives 10 - 1 + 1 = 10.
		int direction = (getDirection().previous() * 2 - 1 + animPoint) % 16;
		Vector2 pt = getOrbitPoint(direction);
		// Centers the frame on the orbit point and raises it 32 pixels, half the lift that
		// KhopeshLongWeapon uses.
		batcher.draw(unit.getAssets().pikeLongFrames[direction],
				pt.x - unit.getAssets().pikeLongFrames[direction].getRegionWidth() / 2.0f, 
				pt.y - unit.getAssets().pikeLongFrames[direction].getRegionHeight() / 2.0f + 32.0f);
	}

	@Override
	public void drawIcon(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().pikeHead, x, y);
	}

	@Override
	public void drawStacked(SpriteBatch batcher, int index) {
		// Copies step up 3 pixels per index, so index 2 sits at getY() + 6.
		batcher.draw(unit.getAssets().pikeFrames[getDirection().getIndex()], 
				getX() - unit.getAssets().pikeFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
				getY() + 3 * index);
	}

	@Override
	public void drawHighlight(SpriteBatch batcher) {
		batcher.draw(unit.getAssets().pikeFrames[getDirection().getIndex()], 
				getX() - unit.getAssets().pikeFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
				getY());
	}

	@Override
	public void drawTinted(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getAssets().pikeHead, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getAssets().pikeShaft, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().pikeTip, x, y);
	}

}
