/*
 * Builds the fixed HUD buttons along the right edge and sends their presses to the GameController.
 * Positions are static constants computed once from the screen size. onShow attaches five buttons
 * every time and the instructions label only in a tutorial game. onBottomAction switches on the
 * button's ElementAction, calling one controller method per case.
 */
package app.ui.create;

import app.assets.AssetLoader;
import app.board.GameController;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.Layout;
import game.tutorial.TutorialLevel;
import text.LayoutConstants;
import text.Menu;
import ui.button.LabelButton;
import ui.button.LargeButton;
import ui.button.SmallButton;
import ui.widget.UiElement;
import ui.widget.UiElement.ElementAction;

public class BottomPanel extends Menu {

    /**
     * Small buttons stack upward from statsY, each one padding + 4 above the last: stats, then
     * idle, then settings. The map button sits at the bottom right (y = 4) and pause at the top
     * right.
     */
    private static final float rightEdgeX = Layout.getScreenWidth() - 4 - LayoutConstants.spacing;
    private static final float statsX     = Layout.getScreenWidth() - 4 - LayoutConstants.padding;
    private static final float statsY     = LayoutConstants.spacing + 8;
    private static final float idleX      = statsX;
    private static final float idleY      = statsY + 4 + LayoutConstants.padding;
    private static final float settingsX  = idleX;
    private static final float settingsY  = idleY + 4 + LayoutConstants.padding;
    private static final float pauseX     = rightEdgeX;
    private static final float pauseY     = Layout.getScreenHeight() - 4 - LayoutConstants.spacing;
    /**
     * Used as the x position of the instructions label: the unit panel's width plus 8.
     */
    private static final float instructionsWidth = UnitPanel.panelWidth + 4 + 4;

    private GameController game;
    private AssetLoader assets;

    private LargeButton mapButton;
    private LargeButton pauseButton;
    private SmallButton statsButton;
    private SmallButton idleButton;
    private SmallButton settingsButton;
    private LabelButton instructionsButton;


    public BottomPanel(GameController game) {
        super(ScreenType.BOTTOM, game.getStage(), game.getAssets());
        this.game = game;
        assets = game.getAssets();

        mapButton = new LargeButton(rightEdgeX, 4, this, ElementAction.MAP, assets, assets.buttonMap);
        pauseButton = new LargeButton(pauseX, pauseY, this, ElementAction.PAUSE, assets, assets.buttonHome);

        statsButton = new SmallButton(statsX, statsY, this, ElementAction.STATS, assets, assets.buttonStart);
        idleButton = new SmallButton(idleX, idleY, this, ElementAction.IDLE, assets, assets.buttonInfo);
        settingsButton = new SmallButton(settingsX, settingsY, this, ElementAction.SETTINGS, assets, assets.buttonSettings);

        instructionsButton = new LabelButton(instructionsWidth, 4, this, ElementAction.INSTRUCTIONS, assets, "instructions");
    }

    /**
     * Detaches all six buttons, whichever of them onShow attached.
     */
    @Override
    protected void onHide() {
        removeElement(mapButton);
        removeElement(pauseButton);
        removeElement(statsButton);
        removeElement(idleButton);
        removeElement(settingsButton);
        removeElement(instructionsButton);
    }

    @Override
    public void renderContent(SpriteBatch batch) {

    }

    @Override
    protected void onShow() {
        addElement(mapButton);
        addElement(pauseButton);
        addElement(statsButton);
        addElement(idleButton);
        addElement(settingsButton);
        // The instructions button is attached only here, so its INSTRUCTIONS action can only fire
        // in tutorial games.
        if (game.isTutorial())
        {
            addElement(instructionsButton);
        }
    }

    /**
     * Changes only the label's text; it does not attach or detach it.
     */
    public void setInstructionsText(String instructionsText) {
        instructionsButton.setText(instructionsText);
    }

    public void onBottomAction(UiElement button) {
        switch (button.getAction()) {
            case MAP:
                game.openMap();
                break;
            case STATS:
                game.showStats();
                break;
            case IDLE:
                game.selectIdleUnits();
                break;
            case SETTINGS:
                game.openSettings();
                break;
            case PAUSE:
                game.pauseGame();
                break;
            // Casts the controller to TutorialLevel, so this case requires that GameController to
            // be a TutorialLevel.
            case INSTRUCTIONS:
                ((TutorialLevel) game).refreshUnits();
        }
    }

}
