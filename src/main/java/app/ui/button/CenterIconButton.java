/*
 * Square button of side hudHeight that uses the castle9Frames textures as its background and draws
 * an extra icon over it at the same origin.
 */
package app.ui.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.assets.AssetLoader;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.math.Vector2;

import text.LayoutConstants;
import text.Menu;

public class CenterIconButton extends BaseButton {
	protected TextureRegion icon;
	
	public CenterIconButton(float x, float y, Menu menu,ElementAction action,AssetLoader loader,TextureRegion icon) {
		// x and y are the lower-left corner. Adding half the side turns them into the centre that
		// BaseButton expects.
		super(new Vector2(LayoutConstants.hudHeight / 2  + x,LayoutConstants.hudHeight/2 + y),LayoutConstants.hudHeight,LayoutConstants.hudHeight,menu, action, loader.castle9Frames[0], loader.castle9Frames[1], loader.castle9Frames[2], null);
		this.icon = icon;
	}
	
    @Override
	public void draw(SpriteBatch batch) {
		super.draw(batch);
		batch.draw(icon,getX(), getY(),LayoutConstants.hudHeight,LayoutConstants.hudHeight);
	}
}
