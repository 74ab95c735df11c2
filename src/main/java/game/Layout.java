package game;

import t2.m_2;

import w1.i_2;

/**
 * Centralized view/screen geometry for the game.
 */
public class Layout {

    public static float getViewHeight() {
        return getScreenHeight();
    }

    public static float getViewHeightScaled() {
        return getViewHeight() * 1.0F;
    }

    public static float getOffsetX() {
        // For a 1280x720 screen this gives 640 - 360 - 1000 = -280.
        return (float) getScreenWidth() / 2.0F - getViewHeightScaled() / 2.0F - 1000f;
    }

    public static float getViewOffsetY() {
        // View height equals screen height, so this is always 0.
        return (float) getScreenHeight() / 2.0F - getViewHeight() / 2.0F;
    }

    public static float getHalfScreenWidth() {
        return (float) getScreenWidth() / 2.0F;
    }

    public static float getHalfScreenHeight() {
        return ((float) getScreenHeight()) / 2.0F;
    }

    public static float getScreenHeight() {
        return (float) i_2.b.getHeight();
    }

    public static float getScreenWidth() {
        return (float) i_2.b.getWidth();
    }

    /**
     * Both axes must differ by strictly less than 16. 15.9 apart counts as near; 16 does not.
     */
    public static boolean isNear(m_2 a, m_2 b) {
        return Math.abs(a.b - b.b) < 16.0f && Math.abs(a.c - b.c) < 16.0f;
    }

}
