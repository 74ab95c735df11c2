package game;

import f2.c_2;
import f2.m_2;

public class TextDraw {

    /**
     * The three helpers differ only in the alignment argument (1, 8, 16). All place text at the
     * box's vertical centre plus font.x() / 4.
     */
    public static void drawTextLeft(m_2 batch, c_2 font, String text, float x, float y, float width, float height) {
        font.n(batch, text, x, (y + height / 2.0f) + font.x() / 4.0f, width, 1, true);
    }

    public static void drawTextRight(m_2 batch, c_2 font, String text, float x, float y, float width, float height) {
        font.n(batch, text, x, (y + height / 2.0f) + font.x() / 4.0f, width, 8, true);
    }

    public static void drawTextTop(m_2 batch, c_2 font, String text, float x, float y, float width, float height) {
        font.n(batch, text, x, (y + height / 2.0f) + font.x() / 4.0f, width, 16, true);
    }

}
