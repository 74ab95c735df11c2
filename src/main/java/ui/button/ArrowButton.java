/*
 * Round button hudHeight across. The constructor takes a bottom-left corner and adds half the size
 * to reach the center that Button expects; if hudHeight were 64, x 10 would become 42. The button
 * draws the castle6 state frames and then its icon in the same square.
 */
package ui.button;

import app.assets.AssetLoader;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import text.LayoutConstants;
import text.Menu;

import ui.widget.UiElement;

public class ArrowButton extends Button {
  protected TextureRegion icon;
  
  public ArrowButton(
		  float x, float y, Menu parent, UiElement.ElementAction action,
		  AssetLoader skin, TextureRegion image) {
    super(new Vector2(x + LayoutConstants.hudHeight / 2.0F, y + LayoutConstants.hudHeight / 2.0F),
        LayoutConstants.hudHeight, parent, action,
        skin.castle6Frames[0], skin.castle6Frames[1], skin.castle6Frames[2]);
    icon = image;
  }

  @Override
  public void draw(SpriteBatch batch) {
    super.draw(batch);
    batch.draw(icon, getX(), getY(), LayoutConstants.hudHeight, LayoutConstants.hudHeight);
  }
}
