/*
 * Draws a pickaxe for a unit and plays its sound, reading each sprite and the sound from the
 * unit's assets on every call. Held drawing maps five animation steps onto three frame sets
 * indexed by facing. Stacked drawing draws nothing.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.Numbers;
import game.unit.Unit;

public class PickaxeWeapon extends Weapon {

	public PickaxeWeapon(Unit u) {
		super(WeaponType.PICKAXE, u);
	}

	@Override
	public boolean isPolearm() {
		return true;
	}

	@Override
	public long playSound() {
		// Returns the id of the pickaxe sound now playing, or -1 when sound is off.
		return Numbers.playSound(unit.getAssets().pickaxeSound);
	}

	@Override
	public void drawHeldWeapon(SpriteBatch batcher, int animPoint) {
		// The steps mirror around 3: steps 1 and 5 use the long frames, steps 2 and 4 use set C,
		// and step 3 uses set D. Values outside 1 to 5 hit no case, so nothing is drawn for that
		// step.
		switch(animPoint) {
			case 1:
			case 5:
				// Centers the frame horizontally on getX() with its lower edge on getY(), so a
				// frame 36 wide at x 100 starts at 82.
				batcher.draw(unit.getAssets().pickaxeLongFrames[getDirection().getIndex()], 
						getX() - unit.getAssets().pickaxeLongFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
						getY());
				break;
			case 2:
			case 4:
				batcher.draw(unit.getAssets().pickaxeFramesC[getDirection().getIndex()], 
						getX() - unit.getAssets().pickaxeFramesC[getDirection().getIndex()].getRegionWidth() / 2.0f,
						getY());
				break;
			case 3:
				batcher.draw(unit.getAssets().pickaxeFramesD[getDirection().getIndex()], 
						getX() - unit.getAssets().pickaxeFramesD[getDirection().getIndex()].getRegionWidth() / 2.0f,
						getY());
				break;
		}
	}

	@Override
	public void drawIcon(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().pickaxeHead, x, y);
	}

	@Override
	public void drawStacked(SpriteBatch batcher, int index) {
		// no-op
	}

	@Override
	public void drawHighlight(SpriteBatch batcher) {
		batcher.draw(unit.getAssets().pickaxeFrames[getDirection().getIndex()], 
				getX() - unit.getAssets().pickaxeFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
				getY());
	}

	@Override
	public void drawTinted(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		// amount sets the left edge of the cut within pickaxeHead. A width of 20.9 is truncated to
		// a 20-pixel crop that is drawn 20.9 wide.
		batcher.draw(new TextureRegion(unit.getAssets().pickaxeHead, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getAssets().pickaxeShaft, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().pickaxeTip, x, y);
	}

}
