/*
 * Bounds taken from a libGDX NinePatch. The patch's total size becomes the width and height, its
 * four paddings become the edge values, and tinting gives a copy that holds a recolored patch.
 */
package bounds;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;

public class FrameBounds extends MutableBounds {

    // Variables: 1
    // -------------------------------------------------------------------------

    private NinePatch frame;

    // Constructors: 3
    // -------------------------------------------------------------------------

    public FrameBounds() {

    }

    public FrameBounds(NinePatch frame) {
        setFrame(frame);
    }

    /**
     * The superclass copies the label, edges and size, while the patch reference itself is shared
     * between both objects.
     */
    public FrameBounds(FrameBounds other) {
        super(other);
        this.frame = other.frame;
    }

    // Methods: 3
    // -------------------------------------------------------------------------

    public NinePatch getFrame() {
        return frame;
    }

    /**
     * A null frame is stored but leaves the previous size and edges in place; otherwise width,
     * height and all four edges are overwritten from the patch.
     */
    public void setFrame(NinePatch frame) {
        this.frame = frame;
        if (frame != null) {
            setWidth(frame.getTotalWidth());
            setHeight(frame.getTotalHeight());
            setRight(frame.getPadRight());
            setTop(frame.getPadTop());
            setBottom(frame.getPadBottom());
            setLeft(frame.getPadLeft());
        }
    }

    /**
     * The copy keeps this object's label, size and edges, and only its patch is replaced by a new
     * NinePatch built from the shared one with the given color.
     */
    public FrameBounds withTint(Color color) {
        final FrameBounds dst = new FrameBounds(this);
        dst.frame = new NinePatch(dst.getFrame(), color);
        return dst;
    }
}
