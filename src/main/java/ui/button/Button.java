/*
 * Round button base: position is the center, the hit area is a circle whose radius is half the
 * width, and draw chooses the disabled, pressed or normal frame.
 */
package ui.button;

import game.Numbers;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import text.Menu;

import ui.widget.UiElement;

public class Button extends UiElement {
  /**
   * Because the hit area is a circle, points in the corners of the drawn square do not count as
   * hits.
   */
  protected Circle bounds;
  
  protected TextureRegion imageNormal, imagePressed, imageDisabled;
  
  public Button(Vector2 position, float size, Menu parent, UiElement.ElementAction action,
		  TextureRegion imageNormal, TextureRegion imagePressed, TextureRegion imageDisabled) {
    super(position, size, size, parent, action);
    bounds = new Circle(new Vector2(this.position.x, this.position.y), width / 2.0F);
    this.imageNormal = imageNormal;
    this.imagePressed = imagePressed;
    this.imageDisabled = imageDisabled;
  }

  @Override
  public boolean contains(Vector2 point) {
    return bounds.contains(point);
  }
  
  @Override
  public void activate() { }

  @Override
  public void press() {
    // Disabled buttons ignore presses, so they neither set pressed nor play the sound.
    if (enabled) {
      pressed = true;
      Numbers.playSound();
    } 
  }

  @Override
  public void draw(SpriteBatch batch) {
    // Disabled takes precedence over pressed, so a button that is pressed and then disabled draws
    // the disabled frame.
    if (enabled) {
      if (pressed) {
        batch.draw(imagePressed, getX(), getY(), width, height);
      } else {
        batch.draw(imageNormal, getX(), getY(), width, height);
      } 
    } else {
      batch.draw(imageDisabled, getX(), getY(), width, height);
    } 
  }
}
