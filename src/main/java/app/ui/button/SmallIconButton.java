package app.ui.button;

import app.assets.AssetLoader;

import f2.o_2;

import t2.m_2;

import text.LayoutConstants;
import text.Menu;

public class SmallIconButton extends BaseButton {
	protected o_2 icon;
	
	public SmallIconButton(float x, float y, Menu menu,ElementAction action,AssetLoader loader,o_2 icon) {
		super(new m_2(x + LayoutConstants.sidebarSize[0] / 2,y+LayoutConstants.sidebarSize[1]/2),LayoutConstants.sidebarSize[0],LayoutConstants.sidebarSize[1],menu, action, loader.brick9Frames[0], loader.brick9Frames[1],loader.brick9Frames[2]);
		this.icon = icon;
	}
	
    @Override
	public void draw(f2.m_2 batch) {
		super.draw(batch);
		// The icon is a square of the sidebar width, raised by half the height minus half that
		// width: 64 by 128 puts it 32 above getY().
		batch.x(icon,getX(), getY() + height / 2- LayoutConstants.sidebarSize[0] /2,LayoutConstants.sidebarSize[0],LayoutConstants.sidebarSize[0]);
	}
}
