package app.ui.button;

import app.assets.AssetLoader;

import f2.o_2;

import t2.m_2;

import text.LayoutConstants;
import text.Menu;

public class IconButton extends BaseButton {
	protected o_2 icon;
	
	public IconButton(float x, float y, Menu menu,ElementAction action,AssetLoader loader,o_2 icon) {
		// x and y become the corner of a hudHeight square; the eight-argument constructor leaves
		// hoverIcon null.
		super(new m_2(x + LayoutConstants.hudHeight / 2,y+LayoutConstants.hudHeight/2),LayoutConstants.hudHeight,LayoutConstants.hudHeight,menu, action, loader.brick6Frames[0], loader.brick6Frames[1], loader.brick6Frames[2]);
		this.icon = icon;
	}
	
    @Override
	public void draw(f2.m_2 batch) {
		super.draw(batch);
		// Drawn after super so the icon covers the background.
		batch.x(icon,getX(), getY(),LayoutConstants.hudHeight,LayoutConstants.hudHeight);
	}
}
