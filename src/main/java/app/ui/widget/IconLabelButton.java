package app.ui.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import app.assets.AssetLoader;

import game.TextDraw;

import text.LayoutConstants;
import text.Menu;

import ui.widget.UiElement;

/**
 * Widget bouton avec une icone et un libelle.
 */
public class IconLabelButton extends StateSpriteWidget {
    protected TextureRegion icon;
    protected String label;
    protected BitmapFont font;
    private float padding = 4f;

    protected Rectangle bounds;

    /**
     * Cree un bouton icone + texte.
     *
     * @param posX position x de la cellule
     * @param posY position y de la cellule
     * @param menu menu proprietaire
     * @param action action de l'element
     * @param game ressources chargees
     * @param icon icone de l'element
     * @param label texte affiche
     * @param width largeur de la cellule
     */
    public IconLabelButton(float posX, float posY, Menu menu, UiElement.ElementAction action, AssetLoader game, TextureRegion icon, String label, float width) {
        // posX and posY are the cell corner. The centre passed up adds half the width and half the
        // margin, which is also the height. Sprites map bottomFrames 2, 3, 0, 1 to normal,
        // pressed, hover and hover-pressed.
        super(
                new Vector2(posX + width/2f, posY + LayoutConstants.margin/2f),
                width, LayoutConstants.margin,
                menu,
                action,
                game.bottomFrames[2], game.bottomFrames[3], game.bottomFrames[0], game.bottomFrames[1]
        );

        // Rebuilt from the centre back to the corner so it spans exactly the cell; contains relies
        // only on this rectangle.
        this.bounds = new Rectangle(
                position.x - this.width/2f,
                position.y - this.height/2f,
                this.width,
                this.height
        );

        this.icon = icon;
        this.label = label;
        this.font = game.subtitleFont;
    }

    @Override
    public boolean contains(Vector2 point) {
        return bounds.contains(point);
    }

    @Override
    public void draw(SpriteBatch batch) {
        super.draw(batch);

        // The icon is cellSize square, 4 units in from the corner. The label is laid out in the
        // rest of the width, after the icon.
        batch.draw(icon,
                getX() + padding, getY() + padding,
                LayoutConstants.cellSize, LayoutConstants.cellSize);

        TextDraw.drawTextLeft(
                batch,
                font,
                label,
                getX() + padding + LayoutConstants.cellSize, getY() + padding,
                width - padding - LayoutConstants.cellSize, LayoutConstants.cellSize
        );
    }
}
