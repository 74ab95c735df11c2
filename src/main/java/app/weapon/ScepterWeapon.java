/*
 * Draws a scepter for a unit. Held drawing offsets a point from the unit's camera position along
 * its facing by 0, 16 or 32 units, depending on the animation step. It passes that point through
 * GameController.toScreen, subtracts the unit's camera offset, and draws the facing's frame with
 * its corner there. The other methods place scythe images at given positions or centered on the
 * unit.
 */
package app.weapon;

import app.board.GameController;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.Numbers;
import game.unit.Unit;
import com.badlogic.gdx.math.Vector2;

/**
 * Thrusting weapon drawn with the scythe sprite set and playing the spear sound.
 */
public class ScepterWeapon extends Weapon {

	public ScepterWeapon(Unit u) {
		super(WeaponType.SCEPTER, u);
	}
	
	@Override
	public boolean isPolearm() {
		return true;
	}

	@Override
	public long playSound() {
		return Numbers.playSound(unit.getAssets().spearSound);
	}
	
	@Override
	public void drawHeldWeapon(SpriteBatch batcher, int animPoint) {
		int direction = unit.getDirection().getIndex();
		
		// Each index step adds 45 degrees to a start of 180. Index 1 gives 225, so step 3 moves
		// the point by about (-22.6, -22.6) from the unit.
		float angle = (direction * 45) + 180;
		Vector2 polePoint = new Vector2();
		if(animPoint == 3) {
			polePoint.x = unit.getCameraPosition().x + (1.0f * (float) Math.cos(Math.toRadians(angle)) * 32);
			polePoint.y = unit.getCameraPosition().y + (1.0f * (float) Math.sin(Math.toRadians(angle)) * 32);
		}
		else if(animPoint == 2 || animPoint == 4) {
			polePoint.x = unit.getCameraPosition().x + (1.0f * (float) Math.cos(Math.toRadians(angle)) * 16);
			polePoint.y = unit.getCameraPosition().y + (1.0f * (float) Math.sin(Math.toRadians(angle)) * 16);
		}
		else {
			// Steps 1 and 5, and any value not handled above, keep the point on the unit.
			polePoint.x = unit.getCameraPosition().x;
			polePoint.y = unit.getCameraPosition().y;
		}
		
		Vector2 screenPole = GameController.toScreen(polePoint);

		batcher.draw(unit.getAssets().scytheLongFrames[direction], 
				screenPole.x - unit.getCameraX(), 
				screenPole.y - unit.getCameraY());
	}

	@Override
	public void drawIcon(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().scytheHead,
				x, y);
	}

	@Override
	public void drawStacked(SpriteBatch batcher, int index) {
		// Stacked copies rise 4 pixels each, so index 3 draws at getY() + 12.
		batcher.draw(unit.getAssets().scytheFrames[getDirection().getIndex()], 
				getX() - unit.getAssets().scytheFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
				getY() + 4 * index);
	}

	@Override
	public void drawHighlight(SpriteBatch batcher) {
		batcher.draw(unit.getAssets().scytheFrames[getDirection().getIndex()], 
				getX() - unit.getAssets().scytheFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
				getY());
	}

	@Override
	public void drawTinted(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		// Cuts from scytheHead starting amount pixels to the right, with the size truncated to
		// whole pixels.
		batcher.draw(new TextureRegion(unit.getAssets().scytheHead, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getAssets().scytheShaft, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().scytheTip, x, y);
	}

}
