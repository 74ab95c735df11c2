/*
 * Draws a unit's off-hand images with sprites taken from the unit's fight behavior on each call.
 * Facing and position come through getFacing, getX and getY, which read the unit live. Only
 * drawIcon goes through the protected getters, so overriding them in a subclass moves the icon
 * alone.
 */
package app.weapon;

import app.assets.WorldAssets;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.unit.Unit;

public class OffhandRenderer {
	
	protected Unit unit;
	protected WorldAssets assets;
	
	public OffhandRenderer(Unit unit) {
		this.unit = unit;
		// The asset loader is read once here. Later changes to the unit's assets do not
		// reach this field.
		assets = unit.getMap();
	}
	
	public boolean isSideFacing() {
		// True for every direction from SOUTH's index through EAST's inclusive, so the result
		// follows the order in which the enum is declared.
		return getFacing().getIndex() >= Unit.Direction.SOUTH.getIndex() &&
				getFacing().getIndex() <= Unit.Direction.EAST.getIndex();
	}

	public Unit.Direction getFacing() {
		return unit.getDirection();
	}
	
	protected float getX() {
		return unit.getX();
	}
	
	protected float getY() {
		return unit.getY();
	}

	public void drawBase(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getFightBehavior().getSprites().base, x, y);
	}

	public void drawIcon(SpriteBatch batcher) {
		// Centered on getX(), so an icon 30 wide at x 100 starts at 85, with its bottom on getY().
		batcher.draw(unit.getFightBehavior().getSprites().icons[getFacing().getIndex()], 
				getX() - unit.getFightBehavior().getSprites().icons[getFacing().getIndex()].getRegionWidth() / 2.0f, 
				getY());
	}

	public void drawHitEffect(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		// Crops base starting amount pixels in at row 0, with the size truncated to ints, then
		// stretches the crop over the float size.
		batcher.draw(new TextureRegion(unit.getFightBehavior().getSprites().base, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	public void drawSecondaryEffect(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getFightBehavior().getSprites().effect, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	public void drawCursor(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getFightBehavior().getSprites().cursor, x, y);
	}

}
