/*
 * Square button of side hudHeight that uses the castle8Frames textures. Its icon is drawn 8 units
 * left of the background, and setIcon can swap the icon later.
 */
package app.ui.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.assets.AssetLoader;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.math.Vector2;

import text.LayoutConstants;
import text.Menu;

public class LeftIconButton extends BaseButton{
	protected TextureRegion icon;
	public LeftIconButton(float x, float y, Menu menu,ElementAction action,AssetLoader loader,TextureRegion icon) {
		super(new Vector2(LayoutConstants.hudHeight / 2  + x,LayoutConstants.hudHeight/2 + y),LayoutConstants.hudHeight,LayoutConstants.hudHeight,menu, action, loader.castle8Frames[0], loader.castle8Frames[1], loader.castle8Frames[2], null);
		this.icon = icon;
	}
	
	@Override
	public void draw(SpriteBatch batch) {
		super.draw(batch);
		// The 8-unit offset to the left mirrors the +8 offset used by RightIconButton.
		batch.draw(icon,getX() - 8, getY(),LayoutConstants.hudHeight,LayoutConstants.hudHeight);
	}

	public void setIcon(TextureRegion icon) {
		this.icon = icon;
	}
}
