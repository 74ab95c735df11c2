package app.ui.button;

import app.assets.AssetLoader;

import f2.o_2;

import t2.m_2;

import text.LayoutConstants;
import text.Menu;

public class CenterIconButton extends BaseButton {
	protected o_2 icon;
	
	public CenterIconButton(float x, float y, Menu menu,ElementAction action,AssetLoader loader,o_2 icon) {
		// x and y become the corner of a hudHeight square; the icon later fills that same square
		// over the castle9Frames background.
		super(new m_2(LayoutConstants.hudHeight / 2  + x,LayoutConstants.hudHeight/2 + y),LayoutConstants.hudHeight,LayoutConstants.hudHeight,menu, action, loader.castle9Frames[0], loader.castle9Frames[1], loader.castle9Frames[2], null);
		this.icon = icon;
	}
	
    @Override
	public void draw(f2.m_2 batch) {
		super.draw(batch);
		batch.x(icon,getX(), getY(),LayoutConstants.hudHeight,LayoutConstants.hudHeight);
	}
}
