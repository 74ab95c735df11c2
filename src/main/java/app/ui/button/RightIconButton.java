/*
 * Square button of side hudHeight that uses the castle7Frames textures as its background. Its
 * overlay icon is drawn 8 units to the right.
 */
package app.ui.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.assets.AssetLoader;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.math.Vector2;

import text.LayoutConstants;
import text.Menu;

public class RightIconButton extends BaseButton{
	protected TextureRegion icon;
	public RightIconButton(float x, float y, Menu menu,ElementAction action,AssetLoader loader,TextureRegion icon) {
		// The corner (x, y) is turned into a centre by adding half of hudHeight.
		super(new Vector2(LayoutConstants.hudHeight / 2  + x,LayoutConstants.hudHeight/2 + y),LayoutConstants.hudHeight,LayoutConstants.hudHeight,menu, action, loader.castle7Frames[0], loader.castle7Frames[1], loader.castle7Frames[2], null);
		this.icon = icon;
	}
	
	@Override
	public void draw(SpriteBatch batch) {
		super.draw(batch);
		batch.draw(icon,getX() + 8, getY(),LayoutConstants.hudHeight,LayoutConstants.hudHeight);
	}
}
