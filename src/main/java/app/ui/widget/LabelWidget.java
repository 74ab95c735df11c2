package app.ui.widget;

import f2.c_2;

import t2.l_2;
import t2.m_2;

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
    protected c_2 font;
    private float padding = 4f;

    protected l_2 bounds;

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
                new m_2(posX + width/2f, posY + LayoutConstants.margin/2f),
                width, LayoutConstants.margin,
                menu,
                action,
                assets.bottomFrames[2], assets.bottomFrames[3], assets.bottomFrames[0], assets.bottomFrames[1]
        );

        // Spans the cell from its corner: centre minus half width and half height. contains uses
        // only this rectangle, so it does not follow later position or size changes.
        this.bounds = new l_2(
                position.b - this.width/2f,
                position.c - this.height/2f,
                this.width,
                this.height
        );

        this.text = label;
        this.font = assets.subtitleFont;
    }

    @Override
    public boolean contains(m_2 point) {
        return bounds.b(point);
    }

    @Override
    public void draw(f2.m_2 batch) {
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
