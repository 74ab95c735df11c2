/*
 * Draws a war axe for a unit from the map's war axe art and waraxeSound. The held pose orbits the
 * unit in sixteen steps chosen from facing plus swing step. Every sprite is read through
 * player.getMap() on each call, and drawStacked draws nothing.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import game.Numbers;
import game.unit.Unit;

public class WarAxeWeapon extends WeaponBase {

	public WarAxeWeapon(Unit currentPlayer) {
		super(WeaponType.WARAXE,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return false; }

	@Override
	public long playSound() {
		return Numbers.playSound(player.getMap().waraxeSound);
	}

	/**
	 * The held sprite sits on the orbit point from the combined code, offset by half its
	 * size and shifted 32 on y.
	 */
	@Override
	public void drawHeldWeapon(SpriteBatch batch, int offsetCode) {
		// WORK OUT THE COMBINED OFFSET CODE
		offsetCode = (getDirection().previous() * 2 - 1 + offsetCode) % 16;
		// The wrapped code picks both angle and frame. For example, previous() 6 with offsetCode 2
		// gives 12 - 1 + 2 = 13, an angle of 472.5 degrees, the same as 112.5 degrees. A negative
		// sum stays negative under Java's %.
		Vector2 orbitPoint = getOrbitPoint(offsetCode);
		batch.draw(player.getMap().waraxeLongFrames[offsetCode], orbitPoint.x -
				player.getMap().waraxeLongFrames[offsetCode].getRegionWidth() / 2f, orbitPoint.y - player.getMap().waraxeLongFrames[offsetCode].getRegionHeight() / 2f + 32);
	}

	@Override
	public void drawIcon(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().waraxeHead, x, y);
	}

	@Override
	public void drawHighlight(SpriteBatch batch){
		// The frame for the facing is centred on the unit's screen x, with its bottom edge on the
		// unit's screen y.
		batch.draw(player.getMap().waraxeFrames[getDirection().getIndex()], getX() -
				player.getMap().waraxeFrames[getDirection().getIndex()].getRegionWidth()/2f, getY());
	}

	@Override
	public void drawTinted(SpriteBatch batch, float x, float y, float width, float height, int index){
		// The window starts index pixels into the head art, and its size is truncated to whole
		// pixels before the float-sized draw.
		batch.draw(new TextureRegion(player.getMap().waraxeHead, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batch, float x, float y, float width, float height, int index){
		batch.draw(new TextureRegion(player.getMap().waraxeShaft, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().waraxeTip, x,y);
	}

	@Override public void drawStacked(SpriteBatch batch, int offsetCode){}
}
