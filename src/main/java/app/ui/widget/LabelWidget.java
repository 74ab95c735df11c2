package app.ui.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import app.assets.AssetLoader;

import game.TextDraw;

import text.LayoutConstants;
import text.Menu;

import ui.widget.UiElement;

/**
 * Widget label.
 */
public class LabelWidget extends StateSpriteWidget {
    protected String text;
    protected BitmapFont font;
    private float padding = 4f;

    protected Rectangle bounds;

    /**
     * Cree un label.
     *
     * @param posX position x de la cellule
     * @param posY position y de la cellule
     * @param menu menu proprietaire
     * @param action action de l'element
     * @param assets ressources chargees
     * @param label texte affiche
     * @param width largeur de la cellule
     */
    public LabelWidget(float posX, float posY, Menu menu, UiElement.ElementAction action, AssetLoader assets, String label, float width) {
        // Sprites map bottomFrames 2, 3, 0, 1 to normal, pressed, hover and hover-pressed; the
        // height is the margin.
        super(
                new Vector2(posX + width/2f, posY + LayoutConstants.margin/2f),
                width, LayoutConstants.margin,
                menu,
                action,
                assets.bottomFrames[2], assets.bottomFrames[3], assets.bottomFrames[0], assets.bottomFrames[1]
        );

        // Spans the cell from its corner: centre minus half width and half height. contains uses
        // only this rectangle, so it does not follow later position or size changes.
        this.bounds = new Rectangle(
                position.x - this.width/2f,
                position.y - this.height/2f,
                this.width,
                this.height
        );

        this.text = label;
        this.font = assets.subtitleFont;
    }

    @Override
    public boolean contains(Vector2 point) {
        return bounds.contains(point);
    }

    @Override
    public void draw(SpriteBatch batch) {
        super.draw(batch);

        // Text fills the full width, one cellSize high, offset by padding (4) on y only.
        TextDraw.drawTextLeft(
                batch,
                font,
                text,
                getX(), getY() + padding,
                width, LayoutConstants.cellSize
        );
    }
}
