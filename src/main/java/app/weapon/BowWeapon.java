/*
 * Draws a bow for a unit and plays its sound, reading every sprite and the sound from the unit's
 * assets on each call. Held drawing picks a frame set by animation step and indexes that set by
 * facing. Stacked drawing draws nothing.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.Numbers;
import game.unit.Unit;

public class BowWeapon extends Weapon {

	public BowWeapon(Unit u) {
		super(WeaponType.BOW, u);
	}

	@Override
	public boolean isPolearm() {
		return true;
	}

	@Override
	public long playSound() {
		// Returns the id of the bow sound now playing, or -1 when sound is off.
		return Numbers.playSound(unit.getAssets().bowSound);
	}

	@Override
	public void drawHeldWeapon(SpriteBatch batcher, int animPoint) {
		// Steps 1 to 4 each have their own frame set. Any other value, including 0, 5 or a
		// negative, falls through to the last branch and draws bowFramesF.
		if(animPoint == 1) {
			// Every branch centers the frame horizontally on getX() and rests its lower edge on
			// getY(), so a frame 40 wide at x 100 starts at 80.
			batcher.draw(unit.getAssets().bowLongFrames[getDirection().getIndex()], 
					getX() - unit.getAssets().bowLongFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
					getY());
		}
		else if(animPoint == 2) {
			batcher.draw(unit.getAssets().bowFramesC[getDirection().getIndex()], 
					getX() - unit.getAssets().bowFramesC[getDirection().getIndex()].getRegionWidth() / 2.0f,
					getY());
		}
		else if(animPoint == 3) {
			batcher.draw(unit.getAssets().bowFramesD[getDirection().getIndex()], 
					getX() - unit.getAssets().bowFramesD[getDirection().getIndex()].getRegionWidth() / 2.0f,
					getY());
		}
		else if(animPoint == 4) {
			batcher.draw(unit.getAssets().bowFramesE[getDirection().getIndex()], 
					getX() - unit.getAssets().bowFramesE[getDirection().getIndex()].getRegionWidth() / 2.0f,
					getY());
		}
		else {
			batcher.draw(unit.getAssets().bowFramesF[getDirection().getIndex()], 
					getX() - unit.getAssets().bowFramesF[getDirection().getIndex()].getRegionWidth() / 2.0f,
					getY());
		}
	}

	@Override
	public void drawIcon(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().bowHead, x, y);
	}

	@Override
	public void drawStacked(SpriteBatch batcher, int index) {
		// no-op
	}

	@Override
	public void drawHighlight(SpriteBatch batcher) {
		batcher.draw(unit.getAssets().bowFrames[getDirection().getIndex()], 
				getX() - unit.getAssets().bowFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
				getY());
	}

	@Override
	public void drawTinted(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		// Cuts a window from bowHead that starts amount pixels from the left at row 0, with width
		// and height truncated to whole pixels, then stretches it over the float size. Width 31.7
		// takes 31 columns and draws them 31.7 wide. A new region is built on every call.
		batcher.draw(new TextureRegion(unit.getAssets().bowHead, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getAssets().bowShaft, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().bowTip, x, y);
	}

}
