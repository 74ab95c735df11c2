package app.ui.button;

import f2.o_2;

import t2.l_2;
import t2.m_2;

import game.Numbers;

import text.Menu;

import ui.widget.UiElement;

public class BaseButton extends UiElement {
	protected l_2    bounds;

	protected o_2  normalIcon;
	protected o_2  pressedIcon;
	protected o_2  disabledIcon;
	protected o_2  hoverIcon;
	
	public BaseButton(m_2 position, float width, float height, Menu menu,ElementAction action, o_2 normalIcon, o_2 pressedIcon, o_2 disabledIcon) {
		super(position, width, height, menu, action);
		
		// Needs position, width and height from super, so it must follow that call.
		createBounds();
		
		this.normalIcon = normalIcon;
		this.pressedIcon = pressedIcon;
		this.disabledIcon = disabledIcon;
		
		hoverIcon = null;
	}
	
	public BaseButton(m_2 position, float width, float height, Menu menu,ElementAction action, o_2 normalIcon, o_2 pressedIcon, o_2 disabledIcon,o_2 hoverIcon) {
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
	public boolean contains(m_2 touchPos) {
		return bounds.b(touchPos);
	}
	
    @Override
	public void draw(f2.m_2 batch) {
		// A disabled button draws disabledIcon even while pressed.
		if (enabled) {
			if (pressed) {
				batch.x(pressedIcon, getX() , getY(),width,height);
			}
			else {
				batch.x(normalIcon, getX() , getY(),width,height);
			}
		} else {
			batch.x(disabledIcon, getX() , getY(),width,height);
		}
	}

	@Override
	public void press() {
		// Presses on a disabled button are ignored, and pressed is never cleared here.
		if (enabled) {
			pressed = true;
			Numbers.onButtonPressed();
		}
	}
	protected void createBounds() {
		// position is the centre, so the corner is centre minus half the size: centre (100, 50) at
		// 40 by 20 gives (80, 40).
		bounds = new l_2(position.b - width / 2, position.c - height / 2, width, height);
	}
}
