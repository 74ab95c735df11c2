package app.ads;

import i3.m2_2;

/**
 * Interface that enables an object to provide a video controller.
 */
public interface VideoControllerProvider {
    /**
     * Returns an i3.m2_2, while NativeAdMapper holds a b3.x_2 controller.
     */
    m2_2 getVideoController();
}
