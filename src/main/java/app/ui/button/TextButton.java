package app.ui.button;

import app.assets.AssetLoader;

import f2.c_2;

import t2.m_2;

import game.TextDraw;

import text.LayoutConstants;
import text.Menu;

public class TextButton extends  BaseButton{
	protected c_2 font;
	protected String text;
	
	public TextButton(float x, float y, Menu menu,ElementAction action,AssetLoader loader,String text) {
		// x and y are the lower-left corner; half the option size is added because BaseButton
		// takes the centre. No hover icon is set.
		super(new m_2(LayoutConstants.optionLargeSize[0] / 2 + x,LayoutConstants.optionLargeSize[1] / 2 +y), LayoutConstants.optionLargeSize[0],LayoutConstants.optionLargeSize[1],menu, action, loader.brick5Frames2[0], loader.brick5Frames2[1], loader.brick5Frames2[2], null);
		font = loader.largeFont;
		this.text = text;
	}
	
    @Override
	public void draw(f2.m_2 batch) {
		super.draw(batch);
		TextDraw.drawTextLeft(batch, font, text, getX(),getY(), LayoutConstants.optionLargeSize[0], LayoutConstants.optionLargeSize[1]);
	}
}
