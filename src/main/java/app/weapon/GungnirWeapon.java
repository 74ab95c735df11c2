/*
 * Draws Gungnir for a unit from the gunner sprites and plays the sword sound. Held drawing pushes
 * a point out from the unit's camera position along its facing by 0, 16 or 32 units, depending on
 * the animation step. It then converts that point with GameController.toScreen and subtracts the
 * unit's camera offset before drawing the facing's frame there. The other methods place gunner
 * images at given positions or centered on the unit.
 */
package app.weapon;

import app.board.GameController;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.Numbers;
import game.unit.Unit;
import com.badlogic.gdx.math.Vector2;

public class GungnirWeapon extends Weapon {
	
	public GungnirWeapon(Unit u) {
		super(WeaponType.GUNGNIR, u);
	}

	@Override
	public boolean isPolearm() {
		return true;
	}

	@Override
	public long playSound() {
		return Numbers.playSound(unit.getAssets().swordSound);
	}
	
	@Override
	public void drawHeldWeapon(SpriteBatch batcher, int animPoint) {
		int direction = unit.getDirection().getIndex();
		
		// Each facing index turns the offset by 45 degrees from a start at 180. Index 0 gives 180,
		// so step 3 puts the point at -32 in x. Index 2 gives 270, so the point sits at -32 in y.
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
			// Steps 1 and 5, and any value not handled above, leave the point on the unit itself.
			polePoint.x = unit.getCameraPosition().x;
			polePoint.y = unit.getCameraPosition().y;
		}
		
		Vector2 screenPole = GameController.toScreen(polePoint);

		// Unlike the highlight and stacked frames, this one is not centered: its corner sits on
		// the converted point.
		batcher.draw(unit.getAssets().gunnerLongFrames[direction], 
				screenPole.x - unit.getCameraX(), 
				screenPole.y - unit.getCameraY());
	}

	@Override
	public void drawIcon(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().gunnerHead,
				x, y);
	}

	@Override
	public void drawStacked(SpriteBatch batcher, int index) {
		batcher.draw(unit.getAssets().gunnerFrames[getDirection().getIndex()], 
				getX() - unit.getAssets().gunnerFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
				getY() + 4 * index);
	}

	@Override
	public void drawHighlight(SpriteBatch batcher) {
		batcher.draw(unit.getAssets().gunnerFrames[getDirection().getIndex()], 
				getX() - unit.getAssets().gunnerFrames[getDirection().getIndex()].getRegionWidth() / 2.0f,
				getY());
	}

	@Override
	public void drawTinted(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getAssets().gunnerHead, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getAssets().gunnerShaft, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getAssets().gunnerTip, x, y);
	}

}
