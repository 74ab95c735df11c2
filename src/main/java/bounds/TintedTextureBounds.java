/*
 * Texture bounds that hold a tint color, starting as opaque white, and an alpha value. Tinting
 * returns a copy of the same type with only its tint changed.
 */
package bounds;

import com.badlogic.gdx.graphics.Color;

public class TintedTextureBounds extends TextureBounds {

    // Variables: 2
    // -------------------------------------------------------------------------

    private final Color tint = new Color(1.0F, 1.0F, 1.0F, 1.0F);
    private float alpha = 1;

    // Constructors: 2
    // -------------------------------------------------------------------------

    public TintedTextureBounds() {
        super();
    }

    public TintedTextureBounds(TextureBounds other) {
        super(other);
    }

    // Methods: 1
    // -------------------------------------------------------------------------

    @Override
    public TintedTextureBounds withTint(Color color) {
        // The copy constructor brings over texture, size, edges and label. The copy's own tint
        // starts white and is then set to the given color, so this instance's tint is untouched.
        final TintedTextureBounds dst = new TintedTextureBounds(this);
        dst.tint.set(color);
        dst.setLeft(getLeft());
        dst.setTop(getTop());
        dst.setRight(getRight());
        dst.setBottom(getBottom());
        return dst;
    }
}
