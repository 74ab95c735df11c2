/*
 * Draws a sword for a unit from the map's sword art and plays its sound through the map's
 * swordPrice handle, the same handle the heavy sword uses. The held pose is one of sixteen orbit
 * frames chosen from facing plus swing step. Every handle is read through player.getMap() on each
 * call, and drawStacked draws nothing.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import game.Numbers;
import game.unit.Unit;

public class SwordWeapon extends WeaponBase {

	public SwordWeapon(Unit currentPlayer) {
		super(WeaponType.SWORD,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return false; }

	@Override
	public long playSound() {
		return Numbers.playSound(player.getMap().swordPrice);
	}

	/**
	 * Sixteen held sprites are indexed by the combined code, offset by half their size and
	 * shifted 32 on y.
	 */
	@Override
	public void drawHeldWeapon(SpriteBatch batch, int offsetCode) {
		// WORK OUT THE COMBINED OFFSET CODE
		offsetCode = (getDirection().previous()*2-1 + offsetCode)%16;
		// The same index drives the angle through getOrbitPoint. For example, previous() 4 with
		// offsetCode 1 gives 8 - 1 + 1 = 8, which is 360 degrees, 32 along positive x.
		Vector2 orbitPoint = getOrbitPoint(offsetCode);
		batch.draw(player.getMap().swordLongFrames[offsetCode], orbitPoint.x -
				player.getMap().swordLongFrames[offsetCode].getRegionWidth()/2f , orbitPoint.y - player.getMap().swordLongFrames[offsetCode].getRegionHeight()/2f + 32);
	}

	@Override
	public void drawIcon(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().swordHead, x, y);
	}

	@Override
	public void drawHighlight(SpriteBatch batch){
		// The frame is centred on the unit's screen x, with its bottom at the unit's screen y.
		batch.draw(player.getMap().swordFrames[getDirection().getIndex()], getX() -
				player.getMap().swordFrames[getDirection().getIndex()].getRegionWidth()/2f, getY());
	}

	@Override
	public void drawTinted(SpriteBatch batch, float x, float y, float width, float height, int index){
		// width and height are truncated for the source window, which starts index pixels from the
		// left of the head art, but the draw size stays fractional.
		batch.draw(new TextureRegion(player.getMap().swordHead, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batch, float x, float y, float width, float height, int index){
		batch.draw(new TextureRegion(player.getMap().swordShaft, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().swordTip, x,y);
	}

	@Override public void drawStacked(SpriteBatch batch, int offsetCode){}
}
