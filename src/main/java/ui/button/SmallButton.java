/*
 * Round icon button padding units across that draws the castle1 state frames and then its icon,
 * which setImage can swap at any time.
 */
package ui.button;

import app.assets.AssetLoader;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import text.LayoutConstants;
import text.Menu;

import ui.widget.UiElement;

public class SmallButton extends Button {
  protected TextureRegion icon;
  
  public SmallButton(
		  float x, float y, Menu parent, UiElement.ElementAction action,
		  AssetLoader skin, TextureRegion image) {
    // This constructor takes the bottom-left corner and shifts it by half the size to the center.
    super(new Vector2(x + LayoutConstants.padding / 2.0F, y + LayoutConstants.padding / 2.0F),
    		LayoutConstants.padding, parent, action,
        skin.castle1Frames[0], skin.castle1Frames[1], skin.castle1Frames[2]);
    icon = image;
  }
  
  public SmallButton(Vector2 position, Menu parent, UiElement.ElementAction action,
		  AssetLoader skin, TextureRegion image) {
    // This constructor takes the center directly, in the form Button uses it.
    super(position, LayoutConstants.padding, parent, action,
        skin.castle1Frames[0], skin.castle1Frames[1], skin.castle1Frames[2]);
    icon = image;
  }

  @Override
  public void draw(SpriteBatch batch) {
    super.draw(batch);
    batch.draw(icon, getX(), getY(), width, height);
  }

  public void setImage(TextureRegion image) {
    icon = image;
  }
}
