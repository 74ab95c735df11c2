package app.ui.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.assets.AssetLoader;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import com.badlogic.gdx.math.Vector2;

import game.TextDraw;

import text.LayoutConstants;
import text.Menu;

/**
 * Button sized to optionLargeSize that uses the brick5Frames2 textures. It draws a text label with
 * the large font over the background.
 */
public class TextButton extends  BaseButton{
	protected BitmapFont font;
	protected String text;
	
	public TextButton(float x, float y, Menu menu,ElementAction action,AssetLoader loader,String text) {
		// The caller's x and y mark the lower-left corner. Adding half of optionLargeSize gives
		// the centre that BaseButton needs.
		super(new Vector2(LayoutConstants.optionLargeSize[0] / 2 + x,LayoutConstants.optionLargeSize[1] / 2 +y), LayoutConstants.optionLargeSize[0],LayoutConstants.optionLargeSize[1],menu, action, loader.brick5Frames2[0], loader.brick5Frames2[1], loader.brick5Frames2[2], null);
		font = loader.largeFont;
		this.text = text;
	}
	
    @Override
	public void draw(SpriteBatch batch) {
		super.draw(batch);
		TextDraw.drawTextLeft(batch, font, text, getX(),getY(), LayoutConstants.optionLargeSize[0], LayoutConstants.optionLargeSize[1]);
	}
}
