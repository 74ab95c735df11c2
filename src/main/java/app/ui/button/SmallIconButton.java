/*
 * Sidebar-sized button that uses the brick9Frames textures. It draws a square icon, with sides
 * equal to the button width, centred vertically on the button.
 */
package app.ui.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.assets.AssetLoader;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.math.Vector2;

import text.LayoutConstants;
import text.Menu;

public class SmallIconButton extends BaseButton {
	protected TextureRegion icon;
	
	public SmallIconButton(float x, float y, Menu menu,ElementAction action,AssetLoader loader,TextureRegion icon) {
		super(new Vector2(x + LayoutConstants.sidebarSize[0] / 2,y+LayoutConstants.sidebarSize[1]/2),LayoutConstants.sidebarSize[0],LayoutConstants.sidebarSize[1],menu, action, loader.brick9Frames[0], loader.brick9Frames[1],loader.brick9Frames[2]);
		this.icon = icon;
	}
	
    @Override
	public void draw(SpriteBatch batch) {
		super.draw(batch);
		// The icon's y value is offset by half the height minus half the width. For example, a
		// 100×200 button puts its 100×100 icon 50 units up.
		batch.draw(icon,getX(), getY() + height / 2- LayoutConstants.sidebarSize[0] /2,LayoutConstants.sidebarSize[0],LayoutConstants.sidebarSize[0]);
	}
}
