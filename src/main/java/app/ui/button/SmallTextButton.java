/*
 * Button sized to popupSize that uses the brick2Frames textures. It draws its label with the large
 * font through TextDraw.drawTextLeft inside the same rectangle.
 */
package app.ui.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.assets.AssetLoader;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import com.badlogic.gdx.math.Vector2;

import game.TextDraw;

import text.LayoutConstants;
import text.Menu;

public class SmallTextButton extends  BaseButton{
	protected BitmapFont font;
	protected String text;
	
	public SmallTextButton(float x, float y, Menu menu,ElementAction action,AssetLoader loader,String text) {
		// Half of popupSize is added to x and y, so the arguments act as the lower-left corner.
		super(new Vector2(LayoutConstants.popupSize[0] / 2 + x,LayoutConstants.popupSize[1] / 2 +y), LayoutConstants.popupSize[0],LayoutConstants.popupSize[1],menu, action, loader.brick2Frames[0], loader.brick2Frames[1], loader.brick2Frames[2], null);
		font = loader.largeFont;
		this.text = text;
	}
	
    @Override
	public void draw(SpriteBatch batch) {
		super.draw(batch);
		TextDraw.drawTextLeft(batch, font, text, getX(),getY(), LayoutConstants.popupSize[0], LayoutConstants.popupSize[1]);
	}
}
