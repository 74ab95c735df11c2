/*
 * Represents a carousel slot for a Unit. It draws through the unit's drawMove and drawAttack
 * instead of icon textures, so the base icons are null, and it uses the same four clipping cases
 * as CarouselItem.draw.
 */
package app.carousel;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import game.unit.Unit;

public class CarouselSpriteItem extends CarouselItem {
    public CarouselSpriteItem(Carousel carousel, float position, float size, Unit item, boolean selected) {
        super(carousel, position, size, item, null, null, selected);
    }

    @Override
    public void draw(SpriteBatch sb) {
        // When clipped on the right, it passes the visible width and 0 as the last argument. When
        // clipped on the left, it passes the strip's left edge, the visible width, and the count
        // of cut-off pixels as the last argument.
        if(position >= carousel.getScrollEnd()) {
            return;
        }
        else if(position + size > carousel.getScrollEnd()) {
            ((Unit)item).drawMove(sb, getScreenX(), carousel.getY(), carousel.getScrollEnd() - position, size, 0);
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
            ((Unit)item).drawMove(sb, carousel.getX(), carousel.getY(), position + size - carousel.getScrollStart(), size,
                    (int)(carousel.getScrollStart() - position));
            if(!isSelected()) {
                return;
            }
            TextureRegion iconBackground = carousel.getAssets().backgroundTileFrames[0];
            sb.draw(iconBackground, carousel.getX(), carousel.getY(), position + size - carousel.getScrollStart(), size);

        }
        else {
            // A centred unit in an unpaused carousel uses drawAttack, and any other fully visible
            // unit uses drawMove. Selected units then get the background tile drawn on top.
            if (isAtCenter() && !carousel.isPaused()) {
                ((Unit)item).drawAttack(sb, getScreenX(), carousel.getY(), size, size,  0);
            } else {
                ((Unit)item).drawMove(sb, getScreenX(), carousel.getY(), size, size, 0);
            }
            if(!isSelected()) {
                return;
            }
            TextureRegion iconBackground = carousel.getAssets().backgroundTileFrames[0];
            sb.draw(iconBackground, getScreenX(), carousel.getY(), size, size);
        }
    }
}
