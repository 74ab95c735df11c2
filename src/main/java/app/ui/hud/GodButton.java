package app.ui.hud;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import app.assets.AssetLoader;
import app.unit.BaseHero;

import game.Numbers;

import text.LayoutConstants;
import text.Menu;

import ui.widget.UiElement;

/**
 * A card of the god buttons panel: the hero's god and its power gauge. (x, y) is the lower left
 * corner; the card is cardSize big. A card without a hero draws nothing.
 */
public class GodButton extends UiElement {

    private AssetLoader game;
    private BaseHero hero;
    private Rectangle bounds;

    public GodButton(float posX, float posY, Menu menu, ElementAction action, AssetLoader game) {
        super(
                new Vector2(posX + LayoutConstants.cardSize[0]/2f, posY + LayoutConstants.cardSize[1]/2f),
                LayoutConstants.cardSize[0],
                LayoutConstants.cardSize[1],
                menu,
                action);
        this.game = game;
        bounds = new Rectangle(posX, posY, width, height);
    }

    public BaseHero getHero() {
        return hero;
    }

    public void setHero(BaseHero hero) {
        this.hero = hero;
    }

    @Override
    public boolean contains(Vector2 touchPos) {
        return hero != null && bounds.contains(touchPos);
    }

    @Override
    public void press() {
        if (enabled) {
            pressed = true;
            Numbers.onButtonPressed();
        }
    }

    @Override
    public void activate() {
    }

    @Override
    public void draw(SpriteBatch batch) {
        if (hero == null) {
            return;
        }
        // The highlighted card is the selected hero's; a pressed card draws darker.
        if (pressed) {
            batch.setColor(0.7f, 0.7f, 0.7f, 1f);
        }
        batch.draw(highlighted ? game.flagCard : game.achievementCard, getX(), getY(), width, height);
        // The god fills a square above the gauge, 16 in from the sides.
        float size = width - 32;
        hero.drawPowerOverlay(batch, getX() + 16, getY() + 48, size);
        // The gauge grows with the power and reaches the full width when the power can be used.
        batch.draw(game.iconPower, getX() + 16, getY() + 16, 24, 24);
        batch.draw(hero.isPowerFull() ? game.barPower : game.barRed, getX() + 48, getY() + 20, (size - 32) * hero.getPowerRatio(), 16);
        batch.setColor(1f, 1f, 1f, 1f);
    }
}
