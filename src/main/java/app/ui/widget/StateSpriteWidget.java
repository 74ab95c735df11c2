package app.ui.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.math.Vector2;

import game.Numbers;

import text.Menu;

import ui.widget.UiElement;

/**
 * Element ui avec sprite selon l'etat du widget.
 */
public abstract class StateSpriteWidget extends UiElement {
    protected TextureRegion normalSprite;
    protected TextureRegion pressedSprite;
    protected TextureRegion hoverSprite;
    protected TextureRegion hoverPressedSprite;

    /**
     * Cree un element avec sprites d'etat.
     *
     * @param position position centre de l'element
     * @param width largeur de l'element
     * @param height hauteur de l'element
     * @param menu menu proprietaire
     * @param action action de l'element
     * @param normalSprite sprite normal
     * @param pressedSprite sprite presse
     * @param hoverSprite sprite en surbrillance
     * @param hoverPressedSprite sprite en surbrillance et presse
     */
    public StateSpriteWidget(
            Vector2 position, float width, float height, Menu menu, UiElement.ElementAction action,
            TextureRegion normalSprite, TextureRegion pressedSprite, TextureRegion hoverSprite, TextureRegion hoverPressedSprite
    ) {
        super(position, width, height, menu, action);
        this.normalSprite = normalSprite;
        this.pressedSprite = pressedSprite;
        this.hoverSprite = hoverSprite;
        this.hoverPressedSprite = hoverPressedSprite;
    }

    @Override
    public ElementAction getAction() {
        return action;
    }

    @Override
    public void press() {
        // A disabled widget ignores presses: pressed stays unchanged and Numbers is not notified.
        if (enabled) {
            pressed = true;
            Numbers.onButtonPressed();
        }
    }

    @Override
    public void draw(SpriteBatch batch) {
        // Highlight chooses the sprite pair and pressed chooses within it, giving four states.
        TextureRegion activeSprite;
        if (highlighted) {
            activeSprite = pressed ? hoverPressedSprite : hoverSprite;
        } else {
            activeSprite = pressed ? pressedSprite : normalSprite;
        }

        // position is the centre, so half the size is subtracted to reach the drawing corner.
        batch.draw(activeSprite,
                position.x - width / 2, position.y - height / 2,
                width, height);
    }

    @Override
    public void activate() {
        // Toggles highlight, so two calls restore the original state.
        if (isHighlighted()) {
            unhighlight();
        } else {
            highlight();
        }
    }
}
