/*
 * On/off switch element sized to LayoutConstants.listItemSize, with baseX and baseY as its
 * bottom-left corner. activate flips the state and plays a sound, setOn sets it silently, and draw
 * picks one of four switchFrames from the on and pressed flags.
 */
package ui.widget;

import app.assets.AssetLoader;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import game.Numbers;

import text.LayoutConstants;
import text.Menu;

public class ToggleButton extends UiElement {
    protected boolean on;
    private Rectangle hitBox;

    protected AssetLoader skin;

    public ToggleButton(float baseX, float baseY, Menu image, ElementAction action, AssetLoader skin) {
        // The centre is the base plus half the size, so getX and getY return baseX and baseY
        // again.
        super(new Vector2(baseX + LayoutConstants.listItemSize[0] / 2f, baseY + LayoutConstants.listItemSize[1] / 2f),
                LayoutConstants.listItemSize[0], LayoutConstants.listItemSize[1], image, action);
        // The hit box is fixed at construction, so changing position afterwards does not move the
        // touch area.
        hitBox = new Rectangle(position.x - width / 2f, position.y - height / 2f, width, height);
        this.skin = skin;
    }

    @Override
    public boolean contains(Vector2 touchPos) {
        return hitBox.contains(touchPos);
    }

    @Override
    public void press() {
        // A disabled switch never enters the pressed state, so it keeps drawing an idle frame.
        if (enabled) {
            pressed = true;
        }
    }

    @Override
    public void draw(SpriteBatch spriteBatcher) {
        TextureRegion image;
        if (pressed) {
            // The frames are 0 for on idle, 1 for on pressed, 2 for off idle and 3 for off
            // pressed.
            image = on ? skin.switchFrames[1] : skin.switchFrames[3];
        } else {
            image = on ? skin.switchFrames[0] : skin.switchFrames[2];
        }
        spriteBatcher.draw(image, getX(), getY(), width, height);
    }

    @Override
    public void activate() {
        on = !on;
        Numbers.playSound();
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}
