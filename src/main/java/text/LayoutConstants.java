/*
 * Holds the shared sizes, spacing, font sizes and clear tint as mutable statics. They stay zero or
 * null until initialize assigns them. Every value is a fixed constant with no dependence on screen
 * size. Menu's static fields read designSize, titleSize-free tabSize and optionLargeSize when
 * Menu's class initializes, so initialize must run before Menu is first used, or those reads hit
 * null arrays.
 */
package text;

/**
 * Centralized sizing, spacing, fonts, colors and grid cell size.
 */
public class LayoutConstants {

    /**
     * Two-element arrays in this class hold {width, height}, the order Menu passes them to draw.
     */
    public static float cardSize[];
    public static float gap;
    public static float gapLarge;
    public static float gapHuge;
    /**
     * RGB channels in the 0 to 1 range; the loading screen uses them as its clear colour.
     */
    public static float tintRed;
    public static float tintGreen;
    public static float tintBlue;
    public static float contentWidth;
    public static float contentHeight;
    public static float contentInset;

    public static float hudHeight;

    public static float[] designSize;
    public static float[] titleSize;
    public static float[] bannerSize;
    public static float[] panelSize;

    public static float iconSmall;
    public static float iconMedium;
    public static float cellSize;
    public static float iconLarge;
    public static float iconHuge;

    public static float[] buttonSmallSize;
    public static float[] buttonSize;
    public static float[] buttonLargeSize;
    public static float[] tabSize;
    public static float[] dialogSize;

    public static float margin;
    public static float slotSize;
    public static float cardWidth;
    public static float cardLargeWidth;
    public static float wideWidth;

    /**
     * Whole-number font sizes, from smallest to largest.
     */
    public static int fontSizeSmall;
    public static int fontSizeBody;
    public static int fontSizeTitle;
    public static int fontSizeHeader;
    public static int fontSizeHuge;

    public static float padding;
    public static float spacing;

    public static float[] listItemSize;
    public static float[] mapPanelSize;
    public static float[] optionSize;
    public static float[] optionLargeSize;
    public static float[] sidebarSize;
    public static float[] barSize;
    public static float[] popupSize;
    public static float[] popupLargeSize;
    public static float[] menuButtonSize;
    public static float[] menuButtonWideSize;

    /**
     * Each call assigns new arrays, so any reference kept from an earlier call still points at the
     * old array.
     */
    public static void initialize() {
        hudHeight = 120.0f;

        // Menu draws its dialog box at this size, centred on the screen.
        designSize = new float[]{1080.0f, 720.0f};

        titleSize = new float[]{560.0f, 120f};
        bannerSize = new float[]{1700.0f, 96f};
        panelSize = new float[]{420.0f, 120f};

        iconSmall = 32.0f;
        iconMedium = 48.0f;
        iconLarge = 96f;
        iconHuge = 128f;

        buttonSmallSize = new float[]{280f, 64f};
        buttonSize = new float[]{320f, 64f};
        buttonLargeSize = new float[]{360f, 64f};
        // Menu's stat boxes use this size: 160 wide, with a 64 by 64 icon square at the left.
        tabSize = new float[]{160f, 64f};
        dialogSize = new float[]{380f, 80f};

        margin = 80f;
        cellSize = 64.0f;
        slotSize = 128f;
        cardWidth = 160f;
        cardLargeWidth = 192f;
        wideWidth = 256f;

        fontSizeSmall = 20;
        fontSizeBody = 28;
        fontSizeTitle = 36;
        fontSizeHeader = 48;
        fontSizeHuge = 64;

        padding = 128.0f;
        spacing = 160.0f;

        // The two menu button sizes are equal.
        menuButtonSize = new float[]{480f, 120f};
        menuButtonWideSize = new float[]{480f, 120f};

        cardSize = new float[]{192.0f, 222.0f};

        listItemSize = new float[]{200f, 100f};

        optionSize = new float[]{320f, 80f};
        optionLargeSize = new float[]{320f, 120f};

        sidebarSize = new float[]{120.0f, 320f};
        barSize = new float[]{256f, 32f};

        popupSize = new float[]{400.0f, 120.0f};
        popupLargeSize = new float[]{520f, 140f};
        mapPanelSize = new float[]{550.0f, 128.0f};

        gap = 128f;
        gapLarge = 160f;
        gapHuge = 256f;


        // A light cyan tint; it feeds glClearColor with alpha 1.
        tintRed = 0.6862745f;
        tintGreen = 0.93333334f;
        tintBlue = 0.93333334f;

        contentWidth = 788f;
        contentHeight = 700f;
        contentInset = 64f;
    }

}
