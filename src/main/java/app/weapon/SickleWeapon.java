/*
 * Draws a sickle for a unit. The held sprite circles the unit in sixteen steps chosen by facing
 * plus swing step, and the icon, tint, outline and back views come from the map's sickle head,
 * shaft and tip. Everything is read through player.getMap() on each call, and drawStacked draws
 * nothing.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import game.Numbers;
import game.unit.Unit;

public class SickleWeapon extends WeaponBase {

	public SickleWeapon(Unit currentPlayer) {
		super(WeaponType.SICKLE,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return false; }

	@Override
	public long playSound() {
		return Numbers.playSound(player.getMap().sicklePrice);
	}

	/**
	 * The held sprite is picked by the combined code and drawn at the orbit point, offset by half
	 * its size, then shifted 32 on y.
	 */
	@Override
	public void drawHeldWeapon(SpriteBatch batch, int offsetCode) {
		// WORK OUT THE COMBINED OFFSET CODE
		int referenceIndex = (getDirection().previous()*2-1 + offsetCode)%16;
		// referenceIndex holds the combined code, so the parameter keeps the caller's swing step.
		// For example, previous() 2 with offsetCode 0 gives 4 - 1 + 0 = 3, an angle of 247.5
		// degrees.
		Vector2 orbitPoint = getOrbitPoint(referenceIndex);
		batch.draw(player.getMap().sickleLongFrames[referenceIndex], orbitPoint.x -
						player.getMap().sickleLongFrames[referenceIndex].getRegionWidth()/2f , orbitPoint.y - player.getMap().sickleLongFrames[referenceIndex].getRegionHeight()/2f + 32);
	}

	@Override
	public void drawIcon(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().sickleHead, x, y);
	}

	@Override
	public void drawHighlight(SpriteBatch batch){
		// The facing frame is horizontally centred on the unit's screen x, and its lower edge sits
		// at the unit's screen y.
		batch.draw(player.getMap().sickleFrames[getDirection().getIndex()], getX() -
				player.getMap().sickleFrames[getDirection().getIndex()].getRegionWidth()/2f, getY());
	}

	@Override
	public void drawTinted(SpriteBatch batch, float x, float y, float width, float height, int index){
		// A fresh TextureRegion is built per call. It takes a window of the head art starting
		// index pixels from the left, with width and height truncated to whole pixels.
		batch.draw(new TextureRegion(player.getMap().sickleHead, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batch, float x, float y, float width, float height, int index){
		batch.draw(new TextureRegion(player.getMap().sickleShaft, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().sickleTip, x,y);
	}

	@Override public void drawStacked(SpriteBatch batch, int offsetCode){
	}
}
