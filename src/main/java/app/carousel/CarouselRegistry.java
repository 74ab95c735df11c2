/*
 * Keeps the carousels of a screen and maps a touch point to the first enabled carousel, in order
 * of addition, whose bounds contain it. If none does, findCarousel returns null.
 */
package app.carousel;

import java.util.ArrayList;

import com.badlogic.gdx.math.Vector2;

public class CarouselRegistry {
    protected ArrayList<Carousel> carousels = new ArrayList<>();

    public CarouselRegistry() {
    }

    public void addCarousel(Carousel keyboard) {
        carousels.add(keyboard);
    }

    public Carousel findCarousel(Vector2 touch) {
        for (Carousel carousel: carousels) {
            if(carousel.containsPoint(touch) && carousel.isEnabled()) {
                return carousel;
            }
        }
        return null;
    }

    public void removeCarousel(Carousel carousel) {
        carousels.remove(carousel);
    }
}
