/*
 * Draws a hammer for a unit and plays its sound, reading sprites and sound from the unit's assets
 * on each call. Held drawing covers five animation steps with three frame sets indexed by facing.
 * Stacked drawing does nothing.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.Numbers;
import game.unit.Unit;

public class HammerWeapon extends Weapon {

	public HammerWeapon(Unit u) {
		super(WeaponType.HAMMER, u);
	}

	@Override
	public boolean isPolearm() {
		return true;
	}

	@Override
	public long playSound() {
		// Returns the id of the hammer sound now playing, or -1 when sound is off.
		return Numbers.playSound(unit.getAssets().hammerSound);
	}

	@Override
	public void drawHeldWeapon(SpriteBatch batcher, int animPoint) {
		// The steps mirror around 3: steps 1 and 5 share the long frames, steps 2 and 4 share set
		// C, and step 3 alone uses set D. Any other animPoint matches no case and draws nothing,
		// unlike the bow, which falls back to a last frame set.
		switch(animPoint) {
			case 1:
			case 5:
				// Each case centers the frame on getX() with its lower edge on getY(), so a frame
				// 40 wide at x 100 draws from 80.
				batcher.draw(unit.getAssets().hammerLongFrames[getDirection().getIndex()], 
						getX() - unit.getAssets().hammerLongFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
						getY());
				break;
			case 2:
			case 4:
				batcher.draw(unit.getAssets().hammerFramesC[getDirection().getIndex()], 
						getX() - unit.getAssets().hammerFramesC[getDirection().getIndex()].getRegionWidth() / 2.0f,
						getY());
				break;
			case 3:
				batcher.draw(unit.getAssets().hammerFramesD[getDirection().getIndex()], 
						getX() - unit.getAssets().hammerFramesD[getDirection().getIndex()].getRegionWidth() / 2.0f,
						getY());
				break;
		}
	}

	@Override
	public void drawIcon(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().hammerHead, x, y);
	}

	@Override
	public void drawStacked(SpriteBatch batcher, int index) {
		// no-op
	}

	@Override
	public void drawHighlight(SpriteBatch batcher) {
		batcher.draw(unit.getAssets().hammerFrames[getDirection().getIndex()], 
				getX() - unit.getAssets().hammerFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
				getY());
	}

	@Override
	public void drawTinted(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		// Cuts a strip from hammerHead starting amount pixels from the left, with the size
		// truncated to whole pixels and then stretched to the float size.
		batcher.draw(new TextureRegion(unit.getAssets().hammerHead, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getAssets().hammerShaft, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().hammerTip, x, y);
	}

}
