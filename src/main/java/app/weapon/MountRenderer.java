/*
 * Draws a unit's mount images, fetching sprites from the unit's fight behavior on every call so
 * they follow whichever behavior the unit holds at that moment. Only the assets field is read
 * once, in the constructor. Facing comes straight from the unit's direction.
 */
package app.weapon;

import app.assets.WorldAssets;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.unit.Unit;

public class MountRenderer {
	
	protected Unit unit;
	protected WorldAssets assets;
	
	public MountRenderer(Unit unit) {
		this.unit = unit;
		assets = unit.getMap();
	}
	
	public boolean isSideFacing() {
		// Depends on the enum order: every direction whose index lies from SOUTH's through EAST's,
		// both ends included, counts as side facing.
		return getFacing().getIndex() >= Unit.Direction.SOUTH.getIndex() &&
				getFacing().getIndex() <= Unit.Direction.EAST.getIndex();
	}
	
	public Unit.Direction getFacing() {
		return unit.getDirection();
	}

	public void drawBase(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getFightBehavior().getSprites().mountBase, x, y);
	}

	public void drawIcon(SpriteBatch batcher) {
		// The icon's left edge sits at getDrawX() rather than being centered, and its bottom sits
		// at the unit's y.
		batcher.draw(unit.getFightBehavior().getSprites().mountIcons[getFacing().getIndex()], 
				unit.getDrawX(), 
				unit.getY());
	}

	public void drawHitEffect(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getFightBehavior().getSprites().mountBase, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	public void drawSecondaryEffect(SpriteBatch batcher, float x, float y, float width, float height, int amount) {
		batcher.draw(new TextureRegion(unit.getFightBehavior().getSprites().mountEffect, amount, 0, (int) width, (int) height), x, y, width, height);
	}

	public void drawCursor(SpriteBatch batcher, float x, float y) {
		batcher.draw(unit.getFightBehavior().getSprites().mountCursor, x, y);
	}

}
