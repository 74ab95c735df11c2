/*
 * Shows the opening dialog of the tutorial with an introduction text and a start button that calls
 * screen.startTutorial. The button is created once in the constructor and belongs to the menu only
 * between onShow and onHide.
 */
package app.ui.tutorial;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.assets.AssetLoader;
import app.ui.button.TextButton;

import game.TextDraw;
import game.tutorial.TutorialLevel;

import text.Menu;

import ui.widget.UiElement;

public class TutorialStartPanel extends Menu {
    private TutorialLevel screen;
    private AssetLoader game;

    private TextButton startButton;

    public static final float iconX = bgX + bgWidth/2f - 80;
    public static final float iconY = bgY + 32;

    public static final float textX = bgX + 32;
    /**
     * textY leaves room for a 160-unit band plus 32 more units above iconY.
     */
    public static final float textY = iconY + 160 + 32;

    public static final float textWidth = bgWidth - 64;
    public static final float textHeight = titleY - iconY - 64;

    public TutorialStartPanel(TutorialLevel screen) {
        super(ScreenType.TUTORIAL_START, screen.getStage(), screen.getAssets());
        this.screen = screen;
        this.game = screen.getAssets();

        this.startButton = new TextButton(
                listX,
                listY,
                this,
                UiElement.ElementAction.TUTO_START,
                game,
                game.stringBundle.get("tutorial.start")
        );
    }

    @Override
    protected void onHide() {
        removeElement(startButton);
    }

    @Override
    protected void renderContent(SpriteBatch batch) {
        renderDialog(batch, game.stringBundle.get("tutorial.title_start"));

        // The text is drawn after renderDialog, so it lands on top of the dialog in the batch.
        TextDraw.drawTextLeft(
                batch,
                game.largeFont,
                game.stringBundle.get("tutorial.text_start"),
                textX, textY,
                textWidth,
                textHeight
        );
    }

    @Override
    protected void onShow() {
        addElement(startButton);
    }

    public void onAction(UiElement button) {
        // Actions other than TUTO_START are ignored.
        switch (button.getAction()) {
            case TUTO_START: {
                screen.startTutorial();
                break;
            }
        }
    }
}
