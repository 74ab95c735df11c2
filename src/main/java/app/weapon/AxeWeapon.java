/*
 * Draws an axe for a unit and plays its sound, reading every sprite and the sound from the unit's
 * assets on each call. The held frame is one of 16 orbit frames chosen by facing and animation
 * step, centered on the point getOrbitPoint returns. Stacked drawing does nothing.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.Numbers;
import game.unit.Unit;
import com.badlogic.gdx.math.Vector2;

public class AxeWeapon extends Weapon {

	public AxeWeapon(Unit u) {
		super(WeaponType.AXE, u);
	}

	@Override
	public boolean isPolearm() {
		return false;
	}

	@Override
	public long playSound() {
		// Returns the id of the axe sound now playing, or -1 when sound is off.
		return Numbers.playSound(unit.getAssets().axeSound);
	}

	@Override
	public void drawHeldWeapon(SpriteBatch batcher, int animPoint) {
		// Each facing owns two orbit steps, animPoint moves along them, and the result wraps at
		// 16: previous() of 7 with animPoint 3 gives 14 - 1 + 3 = 16, which is frame 0. A negative
		// sum stays negative under Java's %.
		int direction = (getDirection().previous() * 2 - 1 + animPoint) % 16;
		Vector2 pt = getOrbitPoint(direction);
		// Centers the frame on the orbit point and then lifts it 32 pixels, so a 48×48 frame at
		// (100, 50) lands at (76, 58).
		batcher.draw(unit.getAssets().axeLongFrames[direction],
				pt.x - unit.getAssets().axeLongFrames[direction].getRegionWidth() / 2.0f, 
				pt.y - unit.getAssets().axeLongFrames[direction].getRegionHeight() / 2.0f + 32.0f);
	}

	@Override
	public void drawIcon(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().axeHead, x, y);
	}

	@Override
	public void drawStacked(SpriteBatch batcher, int index) {
		// no-op
	}

	@Override
	public void drawHighlight(SpriteBatch batcher) {
		batcher.draw(unit.getAssets().axeFrames[getDirection().getIndex()], 
				getX() - unit.getAssets().axeFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
				getY());
	}

	@Override
	public void drawTinted(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getAssets().axeHead, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getAssets().axeShaft, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().axeTip, x, y);
	}

}
