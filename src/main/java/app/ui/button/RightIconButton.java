package app.ui.button;

import app.assets.AssetLoader;

import f2.o_2;

import t2.m_2;

import text.LayoutConstants;
import text.Menu;

public class RightIconButton extends BaseButton{
	protected o_2 icon;
	public RightIconButton(float x, float y, Menu menu,ElementAction action,AssetLoader loader,o_2 icon) {
		super(new m_2(LayoutConstants.hudHeight / 2  + x,LayoutConstants.hudHeight/2 + y),LayoutConstants.hudHeight,LayoutConstants.hudHeight,menu, action, loader.castle7Frames[0], loader.castle7Frames[1], loader.castle7Frames[2], null);
		this.icon = icon;
	}
	
	@Override
	public void draw(f2.m_2 batch) {
		super.draw(batch);
		// The icon is drawn 8 units right of the button box, so it overhangs the right edge while
		// the touch bounds stay unshifted.
		batch.x(icon,getX() + 8, getY(),LayoutConstants.hudHeight,LayoutConstants.hudHeight);
	}
}
