/*
 * Draws a spear, a polearm, for a unit. Instead of circling the unit, its held sprite is pushed
 * out along the unit's facing by an amount chosen from offsetCode. Because isPolearm returns true,
 * WeaponBase.isInRange judges a spear by facing alone. Icon, tint, outline and back views come
 * from the map's spear head, shaft and tip, and drawStacked draws nothing.
 */
package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import app.board.GameController;
import game.Numbers;
import game.unit.Unit;

public class SpearWeapon extends WeaponBase {

	public SpearWeapon(Unit currentPlayer) {
		super(WeaponType.SPEAR,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return true; }

	@Override
	public long playSound() {
		return Numbers.playSound(player.getMap().spearPrice);
	}

	@Override
	public void drawHeldWeapon(SpriteBatch batch, int offsetCode) { // reach along the facing depends on offsetCode

		// The direction index sets the angle in 45-degree steps and also picks the frame. Index 2
		// gives 270 degrees, so the reach runs along negative y before toScreen.
		int d = player.getDirection().getIndex();
		double angle = Math.toRadians(d * 45 + 180);
		Vector2 orbitPoint = new Vector2();

		// offsetCode 3 gives the full 32 reach, and 2 or 4 give half of it. Any other code, 0
		// included, leaves the point at the unit's centre.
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
		// The point is converted from map to screen, then shifted by the unit's own draw offsets.
		// The frame is not centred by half its size as swung weapons do.
		orbitPoint = GameController.toScreen(orbitPoint);
		batch.draw(player.getMap().spearLongFrames[d], orbitPoint.x - player.getDrawOffsetX() , orbitPoint.y - player.getDrawOffsetY());
	}

	@Override
	public void drawIcon(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().spearHead, x, y);
	}

	@Override
	public void drawHighlight(SpriteBatch batch){
		batch.draw(player.getMap().spearFrames[getDirection().getIndex()], getX() -
				player.getMap().spearFrames[getDirection().getIndex()].getRegionWidth()/2f, getY());
	}

	@Override
	public void drawTinted(SpriteBatch batch, float x, float y, float width, float height, int index){
		// The source window begins index pixels into the head art, and its width and height are
		// truncated to whole pixels.
		batch.draw(new TextureRegion(player.getMap().spearHead, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batch, float x, float y, float width, float height, int index){
		batch.draw(new TextureRegion(player.getMap().spearShaft, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().spearTip, x,y);
	}

	@Override public void drawStacked(SpriteBatch batch, int offsetCode){ }

}
