/*
 * Describes a box with six float properties: four edge values, a width and a height. Each has its
 * own getter and setter, and nothing here ties the edges to the size.
 */
package bounds;

public interface Bounds {

    // Properties: 7
    // -------------------------------------------------------------------------

    void setHeight(float height);
    void setLeft(float left);
    void setRight(float right);

    float getTop();
    float getBottom();
    void setTop(float top);
    float getHeight();

    // Properties: 5
    // -------------------------------------------------------------------------

    float getWidth();
    float getRight();
    void setBottom(float bottom);
    float getLeft();
    void setWidth(float width);
}
