package app.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import game.Numbers;
import game.unit.Unit;

public class StickWeapon extends WeaponBase {

	public StickWeapon(Unit currentPlayer) {
		super(WeaponType.STICK,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return false; }

	@Override
	public long playSound() {
		return Numbers.playSound(player.getMap().stickPrice);
	}

	/**
	 * The held sprite is drawn at the orbit point, offset by half its size, then shifted 32
	 * on y.
	 */
	@Override
	public void drawHeldWeapon(SpriteBatch batch, int offsetCode) {
		// WORK OUT THE COMBINED OFFSET CODE
		offsetCode = (getDirection().previous()*2-1 + offsetCode)%16;
		// offsetCode now holds the combined code, so the orbit point and the sprite use the same
		// index. % keeps the sign, so the sum must not be negative.
		Vector2 orbitPoint = getOrbitPoint(offsetCode);
		batch.draw(player.getMap().stickLongFrames[offsetCode], orbitPoint.x -
				player.getMap().stickLongFrames[offsetCode].getRegionWidth()/2f , orbitPoint.y - player.getMap().stickLongFrames[offsetCode].getRegionHeight()/2f + 32);
	}

	@Override
	public void drawIcon(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().stickHead, x, y);
	}

	@Override
	public void drawHighlight(SpriteBatch batch){
		batch.draw(player.getMap().stickFrames[getDirection().getIndex()], getX() -
				player.getMap().stickFrames[getDirection().getIndex()].getRegionWidth()/2f, getY());
	}

	/**
	 * width and height are cast to int for TextureRegion, so 10.9 becomes 10. batch.x still gets the
	 * unrounded floats.
	 */
	@Override
	public void drawTinted(SpriteBatch batch, float x, float y, float width, float height, int index){
		batch.draw(new TextureRegion(player.getMap().stickHead, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(SpriteBatch batch, float x, float y, float width, float height, int index){
		batch.draw(new TextureRegion(player.getMap().stickShaft, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(SpriteBatch batch, float x, float y){
		batch.draw(player.getMap().stickTip, x,y);
	}

	@Override public void drawStacked(SpriteBatch batch, int offsetCode){}
}
