/*
 * Bounds sized from a TextureRegion's pixel dimensions. Tinting turns the region into a colored
 * Sprite and returns SpriteBounds, not another TextureBounds.
 */
package bounds;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureBounds extends MutableBounds {

    private TextureRegion texture;

    public TextureBounds() {

    }

    public TextureBounds(TextureRegion texture) {
        setTexture(texture);
    }

    /**
     * When the source has a texture, the region's own size overwrites the width and height copied
     * by the superclass.
     */
    public TextureBounds(TextureBounds other) {
        super(other);
        setTexture(other.texture);
    }

    /**
     * A null region keeps the current width and height.
     */
    public void setTexture(TextureRegion texture) {
        this.texture = texture;
        if (texture != null) {
            setWidth(texture.getRegionWidth());
            setHeight(texture.getRegionHeight());
        }
    }

    public Bounds withTint(Color color) {
        // Atlas regions become AtlasSprites so their packing data stays with the sprite; plain
        // regions become ordinary Sprites.
        Sprite sprite = texture instanceof TextureAtlas.AtlasRegion ? new TextureAtlas.AtlasSprite((TextureAtlas.AtlasRegion) texture) : new Sprite(texture);
        sprite.setColor(color);
        sprite.setSize(getWidth(), getHeight());

        // The new bounds take their size from the resized sprite, so only the edges need copying;
        // the label is dropped.
        final MutableBounds dst = new SpriteBounds(sprite);
        dst.setLeft(getLeft());
        dst.setTop(getTop());
        dst.setRight(getRight());
        dst.setBottom(getBottom());
        return dst;
    }
}
