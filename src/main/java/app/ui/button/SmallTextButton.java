package app.ui.button;

import app.assets.AssetLoader;

import f2.c_2;

import t2.m_2;

import game.TextDraw;

import text.LayoutConstants;
import text.Menu;

public class SmallTextButton extends  BaseButton{
	protected c_2 font;
	protected String text;
	
	public SmallTextButton(float x, float y, Menu menu,ElementAction action,AssetLoader loader,String text) {
		// Same layout as TextButton but sized by popupSize; x and y are the lower-left corner and
		// no hover icon is set.
		super(new m_2(LayoutConstants.popupSize[0] / 2 + x,LayoutConstants.popupSize[1] / 2 +y), LayoutConstants.popupSize[0],LayoutConstants.popupSize[1],menu, action, loader.brick2Frames[0], loader.brick2Frames[1], loader.brick2Frames[2], null);
		font = loader.largeFont;
		this.text = text;
	}
	
    @Override
	public void draw(f2.m_2 batch) {
		super.draw(batch);
		TextDraw.drawTextLeft(batch, font, text, getX(),getY(), LayoutConstants.popupSize[0], LayoutConstants.popupSize[1]);
	}
}
