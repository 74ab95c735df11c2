/*
 * Bounds sized from a libGDX Sprite. Tinting produces a separate recolored copy of the sprite,
 * wrapped in new bounds with the same edges.
 */
package bounds;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SpriteBounds extends MutableBounds {

    // Variables: 1
    // -------------------------------------------------------------------------

    private Sprite sprite;

    // Constructors: 2
    // -------------------------------------------------------------------------

    public SpriteBounds() {

    }

    public SpriteBounds(Sprite sprite) {
        setSprite(sprite);
    }

    // Methods: 2
    // -------------------------------------------------------------------------

    public void setSprite(Sprite sprite) {
        // The sprite must be non-null because its size is read at once; the edge values are left
        // as they were.
        this.sprite = sprite;
        setWidth(sprite.getWidth());
        setHeight(sprite.getHeight());
    }

    /**
     * The copy keeps atlas region data for atlas sprites and is sized to these bounds before
     * wrapping, so the result's width and height match this one; the edges are copied afterwards,
     * and the label is not carried over.
     */
    public SpriteBounds withTint(Color color) {
        Sprite sprite = this.sprite;
        if (sprite instanceof TextureAtlas.AtlasSprite) {
            sprite = new TextureAtlas.AtlasSprite((TextureAtlas.AtlasSprite) this.sprite);
        } else {
            sprite = new Sprite(this.sprite);
        }

        sprite.setColor(color);
        sprite.setSize(getWidth(), getHeight());

        final SpriteBounds dst = new SpriteBounds(sprite);
        dst.setLeft(getLeft());
        dst.setTop(getTop());
        dst.setRight(getRight());
        dst.setBottom(getBottom());
        return dst;
    }
}
