package app.ui.button;

import app.assets.AssetLoader;

import f2.o_2;

import t2.m_2;

import text.LayoutConstants;
import text.Menu;

public class LeftIconButton extends BaseButton{
	protected o_2 icon;
	public LeftIconButton(float x, float y, Menu menu,ElementAction action,AssetLoader loader,o_2 icon) {
		super(new m_2(LayoutConstants.hudHeight / 2  + x,LayoutConstants.hudHeight/2 + y),LayoutConstants.hudHeight,LayoutConstants.hudHeight,menu, action, loader.castle8Frames[0], loader.castle8Frames[1], loader.castle8Frames[2], null);
		this.icon = icon;
	}
	
	@Override
	public void draw(f2.m_2 batch) {
		super.draw(batch);
		// Mirror of RightIconButton: the icon sits 8 units left of the box and the touch bounds
		// are unaffected.
		batch.x(icon,getX() - 8, getY(),LayoutConstants.hudHeight,LayoutConstants.hudHeight);
	}

	/**
	 * Takes effect on the next draw.
	 */
	public void setIcon(o_2 icon) {
		this.icon = icon;
	}
}
