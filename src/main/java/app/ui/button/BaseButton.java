/*
 * Base class for a clickable widget. It keeps a hit rectangle centred on its position and draws
 * one of three textures, chosen by the enabled and pressed flags from UiElement.
 */
package app.ui.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import game.Numbers;

import text.Menu;

import ui.widget.UiElement;

public class BaseButton extends UiElement {
	protected Rectangle    bounds;

	protected TextureRegion  normalIcon;
	protected TextureRegion  pressedIcon;
	protected TextureRegion  disabledIcon;
	protected TextureRegion  hoverIcon;
	
	/**
	 * Passes a null hover texture. Subclasses can reach either constructor.
	 */
	public BaseButton(Vector2 position, float width, float height, Menu menu,ElementAction action, TextureRegion normalIcon, TextureRegion pressedIcon, TextureRegion disabledIcon) {
		super(position, width, height, menu, action);
		
		createBounds();
		
		this.normalIcon = normalIcon;
		this.pressedIcon = pressedIcon;
		this.disabledIcon = disabledIcon;
		
		hoverIcon = null;
	}
	
	public BaseButton(Vector2 position, float width, float height, Menu menu,ElementAction action, TextureRegion normalIcon, TextureRegion pressedIcon, TextureRegion disabledIcon,TextureRegion hoverIcon) {
		super(position, width, height, menu, action);
		
		createBounds();
		
		this.normalIcon = normalIcon;
		this.pressedIcon = pressedIcon;
		this.disabledIcon = disabledIcon;
		
		this.hoverIcon = hoverIcon;
	}

	@Override
	public void activate() {
		
	}

	@Override
	public boolean contains(Vector2 touchPos) {
		return bounds.contains(touchPos);
	}
	
    @Override
	public void draw(SpriteBatch batch) {
		// The disabled texture wins over the pressed one, so a disabled button never looks
		// pressed.
		if (enabled) {
			if (pressed) {
				batch.draw(pressedIcon, getX() , getY(),width,height);
			}
			else {
				batch.draw(normalIcon, getX() , getY(),width,height);
			}
		} else {
			batch.draw(disabledIcon, getX() , getY(),width,height);
		}
	}

	@Override
	public void press() {
		// Presses on a disabled button are ignored: the flag stays false and
		// Numbers.onButtonPressed is not called.
		if (enabled) {
			pressed = true;
			Numbers.onButtonPressed();
		}
	}
	/**
	 * Turns the centre position into the lower-left corner. For example, a position of (100, 50)
	 * with a size of 40×20 gives a rectangle starting at (80, 40).
	 */
	protected void createBounds() {
		bounds = new Rectangle(position.x - width / 2, position.y - height / 2, width, height);
	}
}
