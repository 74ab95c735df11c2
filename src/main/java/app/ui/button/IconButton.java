/*
 * Square button of side hudHeight that uses the brick6Frames textures as its background. A
 * caller-supplied icon is drawn on top over the same square.
 */
package app.ui.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.assets.AssetLoader;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.math.Vector2;

import text.LayoutConstants;
import text.Menu;

public class IconButton extends BaseButton {
	protected TextureRegion icon;
	
	public IconButton(float x, float y, Menu menu,ElementAction action,AssetLoader loader,TextureRegion icon) {
		// Shifts the corner (x, y) by half of hudHeight so that the rectangle BaseButton builds
		// starts at that corner.
		super(new Vector2(x + LayoutConstants.hudHeight / 2,y+LayoutConstants.hudHeight/2),LayoutConstants.hudHeight,LayoutConstants.hudHeight,menu, action, loader.brick6Frames[0], loader.brick6Frames[1], loader.brick6Frames[2]);
		this.icon = icon;
	}
	
    @Override
	public void draw(SpriteBatch batch) {
		super.draw(batch);
		batch.draw(icon,getX(), getY(),LayoutConstants.hudHeight,LayoutConstants.hudHeight);
	}
}
