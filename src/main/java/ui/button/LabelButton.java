/*
 * Text button sized mapPanelSize that turns the given bottom-left corner into the center
 * BaseButton takes. It draws the castle30 frames through the superclass, then writes its text
 * left-aligned in the large font inside the same box.
 */
package ui.button;

import app.assets.AssetLoader;
import app.ui.button.BaseButton;

import game.TextDraw;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import text.LayoutConstants;
import text.Menu;

import ui.widget.UiElement;

public class LabelButton extends BaseButton {
  protected BitmapFont font;
  
  protected String text;
  
  public LabelButton(float x, float y, Menu parent, UiElement.ElementAction action,
		  AssetLoader skin, String text) {
    super(new Vector2(x + LayoutConstants.mapPanelSize[0] / 2.0F,
        y + LayoutConstants.mapPanelSize[1] / 2.0F), LayoutConstants.mapPanelSize[0],
    		LayoutConstants.mapPanelSize[1], parent, action,
        skin.castle30Frames[0], skin.castle30Frames[1], skin.castle30Frames[2], null);
    font = skin.largeFont;
    this.text = text;
  }

  @Override
  public void draw(SpriteBatch batch) {
    super.draw(batch);
    TextDraw.drawTextLeft(batch, font, text, getX(), getY(), LayoutConstants.mapPanelSize[0],
        LayoutConstants.mapPanelSize[1]);
  }

  /**
   * The new text shows from the next draw call.
   */
  public void setText(String text) {
    this.text = text;
  }
}
