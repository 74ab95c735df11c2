package ui.button;

import app.assets.AssetLoader;

import geom.Point;

import graphics.DrawBatch;
import graphics.ImageRegion;

import text.LayoutConstants;
import text.Menu;

import ui.widget.UiElement;

public class LargeButton extends Button {
  protected ImageRegion image3;
  
  public LargeButton(
		  float x, float y, Menu parent, UiElement.ElementAction action,
		  AssetLoader skin, ImageRegion image) {
    // The centre is offset by half of spacing, which is also the button's size, so (x, y) is the
    // corner of the bounding square.
    super(new Point(x + LayoutConstants.spacing / 2.0F, y + LayoutConstants.spacing / 2.0F),
        LayoutConstants.spacing, parent, action,
        skin.castle2Frames[0], skin.castle2Frames[1], skin.castle2Frames[2]);
    image3 = image;
  }

  @Override
  public void draw(DrawBatch batch) {
    super.draw(batch);
    // The overlay fills the whole button square on top of the frame.
    batch.draw(image3, getX(), getY(), width, height);
  }
}
