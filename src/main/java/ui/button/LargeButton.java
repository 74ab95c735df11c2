/*
 * Round icon button spacing units across, built from a bottom-left corner shifted by half the size
 * to its center. It draws the castle2 state frames from Button and then stretches the icon over
 * the same square.
 */
package ui.button;

import app.assets.AssetLoader;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import text.LayoutConstants;
import text.Menu;

import ui.widget.UiElement;

public class LargeButton extends Button {
  protected TextureRegion icon;
  
  public LargeButton(
		  float x, float y, Menu parent, UiElement.ElementAction action,
		  AssetLoader skin, TextureRegion image) {
    super(new Vector2(x + LayoutConstants.spacing / 2.0F, y + LayoutConstants.spacing / 2.0F),
        LayoutConstants.spacing, parent, action,
        skin.castle2Frames[0], skin.castle2Frames[1], skin.castle2Frames[2]);
    icon = image;
  }

  @Override
  public void draw(SpriteBatch batch) {
    super.draw(batch);
    batch.draw(icon, getX(), getY(), width, height);
  }
}
