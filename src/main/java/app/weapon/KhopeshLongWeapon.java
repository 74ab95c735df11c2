/*
 * Draws the long khopesh for a unit from pike orbit frames and heavy pike images, and plays the
 * axe sound, reading everything from the unit's assets on each call. It passes the same
 * WeaponType.KHOPESH as KhopeshWeapon. It differs from that class in the higher lift of the held
 * frame, in using heavy pike images, and in drawing nothing when stacked.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.Numbers;
import game.unit.Unit;
import com.badlogic.gdx.math.Vector2;

public class KhopeshLongWeapon extends Weapon {

	public KhopeshLongWeapon(Unit u) {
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
		// Uses the same index as the other orbit weapons: two steps per facing, moved by animPoint
		// and wrapped at 16.
		int direction = (getDirection().previous() * 2 - 1 + animPoint) % 16;
		Vector2 pt = getOrbitPoint(direction);
		batcher.draw(unit.getAssets().pikeLongFrames[direction],
				pt.x - unit.getAssets().pikeLongFrames[direction].getRegionWidth() / 2.0f, 
				pt.y - unit.getAssets().pikeLongFrames[direction].getRegionHeight() / 2.0f + 64.0f);
	}

	@Override
	public void drawIcon(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().heavyPikeHead, x, y);
	}

	@Override
	public void drawStacked(SpriteBatch batcher, int index) {
		// no-op
	}

	@Override
	public void drawHighlight(SpriteBatch batcher) {
		batcher.draw(unit.getAssets().heavyPikeFrames[getDirection().getIndex()], 
				getX() - unit.getAssets().heavyPikeFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
				getY());
	}

	@Override
	public void drawTinted(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getAssets().heavyPikeHead, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getAssets().heavyPikeShaft, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().heavyPikeTip, x, y);
	}

}
