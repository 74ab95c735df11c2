/*
 * Draws the THUNDERBOLT weapon type for a unit, taking all of its art from the map's torch sprite
 * sets and its sound from thunderboltPrice. The held pose orbits the unit by facing plus swing
 * step. Unlike most swung weapons here, drawStacked draws a facing frame, lifted according to the
 * stack position.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import game.Numbers;
import game.unit.Unit;

public class ThunderboltWeapon extends WeaponBase {

	public ThunderboltWeapon(Unit currentPlayer) {
		super(WeaponType.THUNDERBOLT,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return false; }

	@Override
	public long playSound() {
		return Numbers.playSound(player.getMap().thunderboltPrice);
	}

	/**
	 * The held sprite is placed on the orbit point from the combined code, offset by half its
	 * size and shifted 32 on y.
	 */
	@Override
	public void drawHeldWeapon(SpriteBatch batch, int offsetCode) {
		// WORK OUT THE COMBINED OFFSET CODE
		offsetCode = (getDirection().previous()*2-1 + offsetCode)%16;
		// The combined code wraps into 0..15 for non-negative sums. For example, previous() 5 with
		// offsetCode 3 gives 10 - 1 + 3 = 12, which is 450 degrees, the same as 90 degrees, 32
		// along positive y.
		Vector2 orbitPoint = getOrbitPoint(offsetCode);
		batch.draw(player.getMap().torchLongFrames[offsetCode], orbitPoint.x -
				player.getMap().torchLongFrames[offsetCode].getRegionWidth()/2f , orbitPoint.y - player.getMap().torchLongFrames[offsetCode].getRegionHeight()/2f + 32);
	}

	@Override
	public void drawIcon(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().torchHead, x, y);
	}

	@Override
	public void drawHighlight(SpriteBatch batch){
		batch.draw(player.getMap().torchFrames[getDirection().getIndex()], getX() -
				player.getMap().torchFrames[getDirection().getIndex()].getRegionWidth()/2f, getY());
	}

	@Override
	public void drawTinted(SpriteBatch batch, float x, float y, float width, float height, int index){
		// A new region is cut from the torch head at x offset index, with width and height
		// truncated, and then drawn at the float size.
		batch.draw(new TextureRegion(player.getMap().torchHead, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batch, float x, float y, float width, float height, int index){
		batch.draw(new TextureRegion(player.getMap().torchShaft, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().torchTip, x,y);
	}

	/**
	 * The facing frame is centred on screen x and raised 3 units per offsetCode, so code 2 sits 6
	 * above the unit's screen y.
	 */
	@Override public void drawStacked(SpriteBatch batch, int offsetCode){
		batch.draw(player.getMap().torchFrames[getDirection().getIndex()], getX() - player.getMap().torchFrames[getDirection().getIndex()].getRegionWidth()/2f, getY()+3*offsetCode); }
}
