package game;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.Gdx;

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
        // For a 1280x720 screen this gives 640 - 360 = 280, so the square view sits in the middle.
        return (float) getScreenWidth() / 2.0F - getViewHeightScaled() / 2.0F;
    }

    public static float getViewOffsetY() {
        // View height equals screen height, so this is always 0.
        return (float) getScreenHeight() / 2.0F - getViewHeight() / 2.0F;
    }

    /**
     * The top edge of the view.
     */
    public static float getContentTop() {
        return getViewOffsetY() + getViewHeight();
    }

    public static float getHalfScreenWidth() {
        return (float) getScreenWidth() / 2.0F;
    }

    public static float getHalfScreenHeight() {
        return ((float) getScreenHeight()) / 2.0F;
    }

    public static float getScreenHeight() {
        return (float) Gdx.graphics.getHeight();
    }

    public static float getScreenWidth() {
        return (float) Gdx.graphics.getWidth();
    }

    /**
     * Both axes must differ by strictly less than 16. 15.9 apart counts as near; 16 does not.
     */
    public static boolean isNear(Vector2 a, Vector2 b) {
        return Math.abs(a.x - b.x) < 16.0f && Math.abs(a.y - b.y) < 16.0f;
    }

}
