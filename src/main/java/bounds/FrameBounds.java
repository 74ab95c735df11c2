package bounds;

import graphics.Color;
import render.Frame;

/**
 * Bounds whose size and edges are copied from a Frame at the moment it is set.
 */
public class FrameBounds extends MutableBounds {

    // Variables: 1
    // -------------------------------------------------------------------------

    private Frame frame;

    // Constructors: 3
    // -------------------------------------------------------------------------

    public FrameBounds() {

    }

    public FrameBounds(Frame frame) {
        setFrame(frame);
    }

    /**
     * Shares the same Frame reference; only the Bounds values are copied.
     */
    public FrameBounds(FrameBounds other) {
        super(other);
        this.frame = other.frame;
    }

    // Methods: 3
    // -------------------------------------------------------------------------

    public Frame getFrame() {
        return frame;
    }

    /**
     * A null frame clears the reference but keeps the previous bounds values.
     */
    public void setFrame(Frame frame) {
        this.frame = frame;
        if (frame != null) {
            setWidth(frame.getWidth());
            setHeight(frame.getHeight());
            setRight(frame.getRight());
            setTop(frame.getTop());
            setBottom(frame.getBottom());
            setLeft(frame.getLeft());
        }
    }

    /**
     * Returns a copy wrapping a new tinted Frame; this object and its frame are left as they are.
     */
    public FrameBounds withTint(Color color) {
        final FrameBounds dst = new FrameBounds(this);
        dst.frame = new Frame(dst.getFrame(), color);
        return dst;
    }
}
