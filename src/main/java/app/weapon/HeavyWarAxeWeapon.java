/*
 * Draws a war-axe-type weapon for a unit from the map's heavy war axe art, while its held pose and
 * its sound handle are the same waraxe ones the lighter axe uses. Sprites are read through
 * player.getMap() on each call. The held frame is chosen by facing plus swing step, and
 * drawStacked draws nothing.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import game.Numbers;
import game.unit.Unit;

public class HeavyWarAxeWeapon extends WeaponBase {

	public HeavyWarAxeWeapon(Unit currentPlayer) {
		super(WeaponType.WARAXE,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return false; }

	@Override
	public long playSound() {
		return Numbers.playSound(player.getMap().waraxeSound);
	}

	/**
	 * The combined code wraps at 16. For example, previous() 7 with offsetCode 4 gives 14 - 1 + 4
	 * = 17, and % 16 makes it 1, an orbit angle of 202.5 degrees. Java's % keeps a negative sum
	 * negative.
	 */
	@Override
	public void drawHeldWeapon(SpriteBatch batch, int offsetCode) {
		// WORK OUT THE COMBINED OFFSET CODE
		offsetCode = (getDirection().previous() * 2 - 1 + offsetCode) % 16;
		Vector2 orbitPoint = getOrbitPoint(offsetCode);
		// The frame is centred on the orbit point by half its size, then lifted 64 on y.
		batch.draw(player.getMap().waraxeLongFrames[offsetCode], orbitPoint.x -
				player.getMap().waraxeLongFrames[offsetCode].getRegionWidth() / 2f, orbitPoint.y - player.getMap().waraxeLongFrames[offsetCode].getRegionHeight() / 2f + 64);
	}

	@Override
	public void drawIcon(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().heavyWaraxeHead, x, y);
	}

	@Override
	public void drawHighlight(SpriteBatch batch){
		batch.draw(player.getMap().heavyWaraxeFrames[getDirection().getIndex()], getX() -
				player.getMap().heavyWaraxeFrames[getDirection().getIndex()].getRegionWidth()/2f, getY());
	}

	@Override
	public void drawTinted(SpriteBatch batch, float x, float y, float width, float height, int index){
		// The cast drops the fractions of width and height only for the sampled window. A width of
		// 10.9 samples 10 pixels and draws them 10.9 wide.
		batch.draw(new TextureRegion(player.getMap().heavyWaraxeHead, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batch, float x, float y, float width, float height, int index){
		batch.draw(new TextureRegion(player.getMap().heavyWaraxeShaft, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().heavyWaraxeTip, x,y);
	}

	@Override public void drawStacked(SpriteBatch batch, int offsetCode){}
}
