/*
 * Main menu. It draws the title image, three stacked title buttons for new game, resume and
 * tutorial, and three small buttons near the right edge for stats, settings and about. onShow
 * registers all six buttons with the menu's element list and onHide removes them, so they only
 * react while this screen is visible. onAction hands each action to the matching Controller
 * method.
 */
package ui.screen;

import app.ui.button.TitleButton;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.Layout;

import text.LayoutConstants;
import text.Menu;

import ui.button.SmallButton;
import ui.widget.UiElement;

import control.Controller;

public class MainMenuScreen extends Menu {
    /**
     * These are static finals, so they are read from Layout once, when the class initializes.
     * Later screen size changes do not move the layout.
     */
    public static final float screenWidth = Layout.getScreenWidth();
    public static final float screenHeight = Layout.getScreenHeight();
    /**
     * The title image is drawn 640 wide, so subtracting 320 centres it horizontally.
     */
    private static final float titleImageX = Layout.getHalfScreenWidth() - 320f;
    /**
     * Subtracting 200.5, half of the 401 drawn height, centres the image on three quarters of the
     * screen height.
     */
    private static final float titleImageY = screenHeight * 3 / 4f - 200.5f;
    private static final float column1X = Layout.getHalfScreenWidth() - LayoutConstants.popupLargeSize[0] / 2f;
    /**
     * The resume button sits two popup heights below the screen centre. New game goes one height
     * plus 16 above it and tutorial one height plus 16 below it. For example, with half height 540
     * and popup height 100, the rows are 456, 340 and 224.
     */
    private static final float row1Y = Layout.getHalfScreenHeight() - LayoutConstants.popupLargeSize[1] * 2;
    private static final float column2X = column1X;
    private static final float row2Y = row1Y + LayoutConstants.popupLargeSize[1] + 16f;
    private static final float column3X = column2X;
    private static final float row3Y = row1Y - LayoutConstants.popupLargeSize[1] - 16f;
    /**
     * Stats, settings and about share one x, 4 plus padding in from the right screen edge.
     */
    private static final float statsX = Layout.getScreenWidth() - 4 - LayoutConstants.padding;
    private static final float settingsX = Layout.getScreenWidth() - 4 - LayoutConstants.padding;
    private static final float settingsY = 8 + LayoutConstants.padding;
    private static final float aboutX = settingsX;
    /**
     * The about button sits 4 plus padding above settings, which sits 8 plus padding above the
     * bottom. Stats uses a fixed y of 4.
     */
    private static final float aboutY = settingsY + 4 + LayoutConstants.padding;
    private Controller controller;
    private UiElement newGameButton;
    private UiElement resumeButton;
    private UiElement tutorialButton;
    private SmallButton statsButton;
    private SmallButton settingsButton;
    private SmallButton aboutButton;

    public MainMenuScreen(Controller controller) {
        super(ScreenType.MAIN, controller.getElements(), controller.getAssets());
        this.controller = controller;
        newGameButton = new TitleButton(column2X, row2Y, this, UiElement.ElementAction.NEW_GAME, skin, skin.stringBundle.get("main.new_game"));
        resumeButton = new TitleButton(column1X, row1Y, this, UiElement.ElementAction.RESUME_GAME, skin, skin.stringBundle.get("main.resume_game"));
        tutorialButton = new TitleButton(column3X, row3Y, this, UiElement.ElementAction.TUTORIAL, skin, skin.stringBundle.get("main.tutorial"));
        statsButton = new SmallButton(statsX, 4, this, UiElement.ElementAction.STATS, skin, skin.buttonMenu1);
        settingsButton = new SmallButton(settingsX, settingsY, this, UiElement.ElementAction.SETTINGS, skin, skin.buttonMenu2);
        aboutButton = new SmallButton(aboutX, aboutY, this, UiElement.ElementAction.ABOUT, skin, skin.buttonMenu3);
    }

    @Override
    protected void onHide() {
        removeElement(newGameButton);
        removeElement(resumeButton);
        removeElement(tutorialButton);
        removeElement(statsButton);
        removeElement(settingsButton);
        removeElement(aboutButton);
    }

    @Override
    protected void renderContent(SpriteBatch spriteBatcher) {
        // The 640 by 401 size here must match the offsets used for titleImageX and titleImageY.
        spriteBatcher.draw(skin.titleTexture, titleImageX, titleImageY, 640f, 401f);
    }

    @Override
    protected void onShow() {
        addElement(newGameButton);
        addElement(resumeButton);
        addElement(tutorialButton);
        addElement(statsButton);
        addElement(settingsButton);
        addElement(aboutButton);
    }

    /**
     * Actions not listed here are ignored.
     */
    public void onAction(UiElement element) {
        switch (element.getAction()) {
            case NEW_GAME:
                controller.startNewGame();
                break;
            case RESUME_GAME:
                controller.resumeGame();
                break;
            case TUTORIAL:
                controller.openTutorial();
                break;
            case STATS:
                controller.openStats();
                break;
            case SETTINGS:
                controller.openSettings();
                break;
            case ABOUT:
                controller.openAbout();
                break;
        }
    }

}
