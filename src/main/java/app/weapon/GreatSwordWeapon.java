/*
 * Draws a sword-type weapon for a unit from the map's heavy sword art, except the held pose, which
 * uses the long sword frames. Every sprite and sound handle is read through player.getMap() on
 * each call. The held pose combines the unit's facing with the caller's swing step, and
 * drawStacked draws nothing.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import game.Numbers;
import game.unit.Unit;

public class GreatSwordWeapon extends WeaponBase {

	public GreatSwordWeapon(Unit currentPlayer) {
		super(WeaponType.SWORD,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return false; }

	@Override
	public long playSound() {
		return Numbers.playSound(player.getMap().swordPrice);
	}

	/**
	 * The wrapped index from the combined code picks both the orbit angle and the frame. For
	 * example, previous() 3 with offsetCode 2 gives 6 - 1 + 2 = 7, which is an angle of 337.5
	 * degrees.
	 */
	@Override
	public void drawHeldWeapon(SpriteBatch batch, int offsetCode) {
		// WORK OUT THE COMBINED OFFSET CODE
		offsetCode = (getDirection().previous() * 2 - 1 + offsetCode) % 16;
		Vector2 orbitPoint = getOrbitPoint(offsetCode);
		// Half the frame's size is subtracted so the frame centres on the orbit point, then it is
		// raised 64 on y. That is twice the 32 used by the lighter swung weapons.
		batch.draw(player.getMap().swordLongFrames[offsetCode], orbitPoint.x -
				player.getMap().swordLongFrames[offsetCode].getRegionWidth() / 2f, orbitPoint.y - player.getMap().swordLongFrames[offsetCode].getRegionHeight() / 2f + 64);
	}

	@Override
	public void drawIcon(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().heavySwordHead, x, y);
	}

	@Override
	public void drawHighlight(SpriteBatch batch){
		batch.draw(player.getMap().heavySwordFrames[getDirection().getIndex()], getX() -
				player.getMap().heavySwordFrames[getDirection().getIndex()].getRegionWidth()/2f, getY());
	}

	@Override
	public void drawTinted(SpriteBatch batch, float x, float y, float width, float height, int index){
		// The source window starts index pixels in from the left of the head art and uses
		// truncated sizes, while the destination keeps the float sizes.
		batch.draw(new TextureRegion(player.getMap().heavySwordHead, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batch, float x, float y, float width, float height, int index){
		batch.draw(new TextureRegion(player.getMap().heavySwordShaft, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().heavySwordTip, x,y);
	}

	@Override public void drawStacked(SpriteBatch batch, int offsetCode){}
}
