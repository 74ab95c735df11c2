/*
 * Draws a trident, a polearm, for a unit. Its held sprite is pushed out along the facing by a
 * reach step instead of orbiting, so isInRange in WeaponBase judges it by facing alone. Other
 * views come from the map's trident head, shaft and tip, and drawStacked draws a facing frame
 * lifted by the stack position. Sprites are read through player.getMap() on each call.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import app.board.GameController;
import game.Numbers;
import game.unit.Unit;

public class TridentWeapon extends WeaponBase {

	public TridentWeapon(Unit currentPlayer) {
		super(WeaponType.TRIDENT,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return true; }

	@Override
	public long playSound() {
		return Numbers.playSound(player.getMap().tridentPrice);
	}

	@Override
	public void drawHeldWeapon(SpriteBatch batch, int offsetCode) { // reach along the facing depends on offsetCode

		// The direction index gives the angle in 45-degree steps and picks the held frame. Index 0
		// gives 180 degrees, so the reach runs along negative x.
		int d = player.getDirection().getIndex();
		double angle = Math.toRadians(d * 45 + 180);
		Vector2 orbitPoint = new Vector2();

		// Code 3 is the full 32 reach, and codes 2 and 4 are half of it. Every other code keeps
		// the point at the unit's centre.
		if(offsetCode == 3){
			orbitPoint.x = player.getCenter().x + 32 * (float)(Math.cos(angle));
			orbitPoint.y = player.getCenter().y + 32 * (float)(Math.sin(angle));
		}else if(offsetCode == 2 || offsetCode == 4){
			orbitPoint.x = player.getCenter().x + 16 * (float)(Math.cos(angle));
			orbitPoint.y = player.getCenter().y + 16 * (float)(Math.sin(angle));
		} else{
			orbitPoint.x = player.getCenter().x;
			orbitPoint.y = player.getCenter().y;
		}
		// The point is converted to screen space, then the unit's draw offsets position the frame,
		// not half the frame size.
		orbitPoint = GameController.toScreen(orbitPoint);
		batch.draw(player.getMap().tridentLongFrames[d], orbitPoint.x - player.getDrawOffsetX() , orbitPoint.y - player.getDrawOffsetY());
	}

	@Override
	public void drawIcon(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().tridentHead, x, y);
	}

	@Override
	public void drawHighlight(SpriteBatch batch){
		batch.draw(player.getMap().tridentFrames[getDirection().getIndex()], getX() -
				player.getMap().tridentFrames[getDirection().getIndex()].getRegionWidth()/2f, getY());
	}

	@Override
	public void drawTinted(SpriteBatch batch, float x, float y, float width, float height, int index){
		// The source is a window index pixels into the trident head art, with truncated
		// whole-pixel size.
		batch.draw(new TextureRegion(player.getMap().tridentHead, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batch, float x, float y, float width, float height, int index){
		batch.draw(new TextureRegion(player.getMap().tridentShaft, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().tridentTip, x,y);
	}

	/**
	 * The frame is centred on screen x and lifted 3 per offsetCode. Code 4 draws 12 above the
	 * unit's screen y.
	 */
	@Override public void drawStacked(SpriteBatch batch, int offsetCode){
		batch.draw(player.getMap().tridentFrames[getDirection().getIndex()], getX() - player.getMap().tridentFrames[getDirection().getIndex()].getRegionWidth()/2f, getY()+3*offsetCode); }

}
