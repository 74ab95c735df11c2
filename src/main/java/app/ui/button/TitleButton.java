package app.ui.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.assets.AssetLoader;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import com.badlogic.gdx.math.Vector2;

import game.TextDraw;

import text.LayoutConstants;
import text.Menu;

/**
 * Button sized to popupLargeSize that uses the brick1Frames textures. It draws its text in the HUD
 * font, laid out inside the button's own width and height fields.
 */
public class TitleButton extends BaseButton{
	protected BitmapFont font;
	protected String text;
	
	public TitleButton(float x, float y, Menu menu,ElementAction action,AssetLoader loader,String text) {
		// The corner-to-centre shift uses half of popupLargeSize.
		super(new Vector2(LayoutConstants.popupLargeSize[0] / 2 + x,LayoutConstants.popupLargeSize[1] / 2 +y), LayoutConstants.popupLargeSize[0],LayoutConstants.popupLargeSize[1],menu,action,loader.brick1Frames[0], loader.brick1Frames[1], loader.brick1Frames[2]);
		font = loader.hudFont;
		this.text = text;
	}
	
	@Override
	public void draw(SpriteBatch batch) {
		super.draw(batch);
		TextDraw.drawTextLeft(batch, font, text, getX(), getY(), width, height);
	}
}
