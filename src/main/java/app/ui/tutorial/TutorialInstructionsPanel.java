/*
 * Shows the instructions for the current tutorial step: a panel titled from the string bundle, a
 * 160-unit turtle picture, and the step's text. Strings and picture are looked up from
 * screen.getStep() on every render, so advancing the step changes the content without rebuilding
 * the panel. The close button is added on show and removed on hide. Pressing it hands control back
 * through screen.processActions.
 */
package app.ui.tutorial;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.assets.AssetLoader;
import app.ui.button.IconButton;

import game.TextDraw;
import game.tutorial.TutorialLevel;

import text.Menu;

import ui.widget.UiElement;

public class TutorialInstructionsPanel extends Menu {
    private TutorialLevel screen;
    private AssetLoader game;

    private IconButton closeButton;

    /**
     * Subtracting 80, half the 160-unit picture width, centres the picture horizontally on the
     * background.
     */
    public static final float iconX = bgX + bgWidth/2f - 80;
    public static final float iconY = bgY + 32;

    public static final float textX = bgX + 32;
    /**
     * Text starts 32 units above the top of the picture.
     */
    public static final float textY = iconY + 160 + 32;

    public static final float textWidth = bgWidth - 64;
    /**
     * Height runs from textY to titleY, minus 64.
     */
    public static final float textHeight = titleY - textY - 64;

    public TutorialInstructionsPanel(TutorialLevel screen) {
        super(ScreenType.TUTORIAL_INSTRUCTIONS, screen.getStage(), screen.getAssets());
        this.screen = screen;
        this.game = screen.getAssets();

        this.closeButton = new IconButton(
                closeX,
                closeY,
                this,
                UiElement.ElementAction.CLOSE,
                game,
                game.barClose
        );
    }

    @Override
    protected void onHide() {
        System.out.println("Instructions panel : HIDE");
        removeElement(closeButton);
    }

    @Override
    protected void renderContent(SpriteBatch batch) {
        renderPanel(batch, game.stringBundle.get("tutorial.title_" + screen.getStep()));

        // Steps are 1-based: step 1 uses turtleFrames[0] and the keys tutorial.title_1 and
        // tutorial.text_1.
        batch.draw(game.turtleFrames[screen.getStep()-1],
                iconX, iconY,
                160, 160);

        TextDraw.drawTextLeft(
                batch,
                game.largeFont,
                game.stringBundle.get("tutorial.text_" + screen.getStep()),
                textX, textY,
                textWidth,
                textHeight
        );
    }

    @Override
    protected void onShow() {
        System.out.println("Instructions panel : SHOW");
        addElement(closeButton);
    }

    public void onAction(UiElement button) {
        switch (button.getAction()) {
            case CLOSE: {
                screen.processActions();
                break;
            }
        }
    }
}
