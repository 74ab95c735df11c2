/*
 * Plain mutable holder for the six Bounds values plus an optional label, and the base that the
 * frame, sprite and texture variants fill from their graphics. The copy constructor accepts any
 * Bounds, and toString reports the label or else the runtime class's simple name.
 */
package bounds;

import com.badlogic.gdx.utils.reflect.ClassReflection;

public class MutableBounds implements Bounds {

    // Variables: 7
    // -------------------------------------------------------------------------

    private String label;
    /**
     * Edges and size are stored independently and no setter recomputes one from another, so width
     * is never derived from left and right.
     */
    private float left, top, right, bottom, width, height;

    // Constructors: 2
    // -------------------------------------------------------------------------

    public MutableBounds() {

    }

    /**
     * The source must be non-null. Only a MutableBounds source carries a label, so copying from
     * any other Bounds leaves the label null.
     */
    public MutableBounds(Bounds other) {
        if (other instanceof MutableBounds) {
            label = ((MutableBounds) other).getLabel();
        }

        this.left = other.getLeft();
        this.top = other.getTop();
        this.right = other.getRight();
        this.bottom = other.getBottom();

        this.width = other.getWidth();
        this.height = other.getHeight();
    }

    // Methods: 15
    // -------------------------------------------------------------------------

    @Override
    public void setHeight(float height) {
        this.height = height;
    }

    @Override
    public void setLeft(float left) {
        this.left = left;
    }

    @Override
    public void setRight(float right) {
        this.right = right;
    }

    @Override
    public float getTop() {
        return top;
    }

    @Override
    public float getBottom() {
        return bottom;
    }

    @Override
    public void setTop(float top) {
        this.top = top;
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getRight() {
        return right;
    }

    @Override
    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    @Override
    public float getLeft() {
        return left;
    }

    @Override
    public void setWidth(float width) {
        this.width = width;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        // An unlabeled FrameBounds, for example, prints as "FrameBounds", because getClass gives
        // the runtime type rather than this class.
        return label != null ? label : ClassReflection.getSimpleName(getClass());
    }
}
