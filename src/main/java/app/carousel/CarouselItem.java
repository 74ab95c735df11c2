/*
 * Represents one slot of a Carousel ring: a value, two icons, and a position that is an offset
 * from the centred placement. The item draws itself clipped to the strip. Carousel moves items
 * with scroll, which wraps between the carousel's limits, and snaps them to slot multiples with
 * layout. The item at position 0 is the centred one.
 */
package app.carousel;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CarouselItem {
    protected float position;
    protected Object item;
    protected float size;

    protected TextureRegion icon;
    protected TextureRegion iconSelected;
    protected Carousel carousel;
    /**
     * When true, draw adds the background tile on top of the icon. It is set by the constructor or
     * by select, and nothing here clears it.
     */
    private boolean selected;

    public CarouselItem(Carousel carousel, float position, float size, Object item, TextureRegion icon, TextureRegion iconSelected, boolean selected) {
        this.carousel = carousel;
        this.position = position;
        this.size = size;
        this.item = item;
        this.icon = icon;
        this.iconSelected = iconSelected;
        this.selected = selected;
    }

    // Counts down from the item count until the slot containing the position is found (may go negative).
    private int indexAt(float position) {
        // With size 10, a position of 14 returns 1, 15 returns 2 (halves round up) and -14 returns
        // -1.
        for (int i = carousel.getItemCount(); ; i--) {
            if (position >= i * size - size / 2f) {
                return i;
            }
        }
    }

    public void select() {
        this.selected = true;
    }

    /** Snaps the position to the nearest slot. */
    public void layout() {
        int i = indexAt(position);
        position = i * size;
    }

    public Object getItem() {
        return item;
    }

    protected float getScreenX() {
        // The strip's centre, minus half a slot, plus position; a position of 0 therefore places
        // the slot exactly in the middle.
        return carousel.getX() + carousel.getWidth() / 2 - size / 2 + position;
    }

    public float getSize() {
        return size;
    }

    public float getPosition() {
        return position;
    }

    public boolean isAtCenter() {
        // This exact comparison only works because layout snaps slot 0 to exactly 0.
        return position == 0;
    }

    public boolean isSelected() { return selected; }

    /**
     * With limits -30 and 30, position 25 scrolled by 10 becomes 5 past the right limit and lands
     * at -25. Position -25 scrolled by -10 lands at 25. A v of 0 leaves position unchanged.
     */
    public void scroll(float v) {
        if (v > 0) {
            if (position + v >= carousel.getRightLimit()) {
                float nv = position + v - carousel.getRightLimit();
                position = carousel.getLeftLimit() + nv;
                return;
            }
        } else if (v < 0) {
            if (position + v < carousel.getLeftLimit()) {
                float nv = carousel.getLeftLimit() - (position + v);
                position = carousel.getRightLimit() - nv;
                return;
            }
        } else {
            return;
        }

        position += v;
    }

    public void draw(SpriteBatch sb) {
        // Handles four cases. An item wholly right of the strip is skipped, and one crossing the
        // right edge shows the left part of iconSelected at the visible width. An item wholly left
        // is skipped, and one crossing the left edge shows the right part, drawn at the strip's
        // left edge.
        if(position >= carousel.getScrollEnd()) {
            return;
        }
        else if(position + size > carousel.getScrollEnd()) {
            // The sub-region is taken relative to iconSelected, and its int casts truncate
            // fractional widths.
            sb.draw(new TextureRegion(iconSelected, 0, 0, (int)(carousel.getScrollEnd() - position), (int)size),
                    getScreenX(), carousel.getY(), carousel.getScrollEnd() - position, size);
            if(!isSelected()) {
                return;
            }
            TextureRegion iconBackground = carousel.getAssets().backgroundTileFrames[0];
            sb.draw(iconBackground, getScreenX(), carousel.getY(), carousel.getScrollEnd() - position, size);
        }
        else if(position + size <= carousel.getScrollStart()) {
            return;
        }
        else if(position < carousel.getScrollStart()) {
            sb.draw(new TextureRegion(iconSelected, (int) (carousel.getScrollStart() - position), 0, (int)(position + size - carousel.getScrollStart()),
                            (int)size),
                            carousel.getX(), carousel.getY(), position + size - carousel.getScrollStart(), size);
            if(!isSelected()) {
                return;
            }
            TextureRegion iconBackground = carousel.getAssets().backgroundTileFrames[0];
            sb.draw(iconBackground, carousel.getX(), carousel.getY(), position + size - carousel.getScrollStart(), size);

        }
        else {
            // A fully visible item uses icon only when it is centred and the carousel is not
            // paused. Every other case, including both clipped ones, uses iconSelected.
            if (isAtCenter() && !carousel.isPaused()) {
                sb.draw(icon, getScreenX(), carousel.getY(), size, size);
            } else {
                sb.draw(iconSelected, getScreenX(), carousel.getY(), size, size);
            }
            if(!isSelected()) {
                return;
            }
            // The background tile is drawn after the icon, so it lies over it for selected items.
            TextureRegion iconBackground = carousel.getAssets().backgroundTileFrames[0];
            sb.draw(iconBackground, getScreenX(), carousel.getY(), size, size);
        }
    }
}
