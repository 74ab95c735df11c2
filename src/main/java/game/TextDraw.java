/*
 * Static helpers that draw wrapped text into a box with BitmapFont.draw. The three methods differ
 * only in the alignment value they pass.
 */
package game;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TextDraw {

    /**
     * The baseline goes at the box's middle plus a quarter line. For example, y 100, height 64 and
     * line height 32 give 140.
     */
    public static void drawTextLeft(SpriteBatch batch, BitmapFont font, String text, float x, float y, float width, float height) {
        font.draw(batch, text, x, (y + height / 2.0f) + font.getLineHeight() / 4.0f, width, 1, true);
    }

    public static void drawTextRight(SpriteBatch batch, BitmapFont font, String text, float x, float y, float width, float height) {
        font.draw(batch, text, x, (y + height / 2.0f) + font.getLineHeight() / 4.0f, width, 8, true);
    }

    public static void drawTextTop(SpriteBatch batch, BitmapFont font, String text, float x, float y, float width, float height) {
        font.draw(batch, text, x, (y + height / 2.0f) + font.getLineHeight() / 4.0f, width, 16, true);
    }

}
