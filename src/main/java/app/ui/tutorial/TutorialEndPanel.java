/*
 * Shows the closing dialog of the tutorial with a finish text and one continue button. The button
 * is built once, added to the menu on show and removed on hide. Pressing it disposes the
 * TutorialLevel screen.
 */
package app.ui.tutorial;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.assets.AssetLoader;
import app.ui.button.TextButton;

import game.TextDraw;
import game.tutorial.TutorialLevel;

import text.Menu;

import ui.widget.UiElement;

public class TutorialEndPanel extends Menu {
    private TutorialLevel screen;
    private AssetLoader game;

    private TextButton continueButton;

    public TutorialEndPanel(TutorialLevel screen) {
        super(ScreenType.TUTORIAL_END, screen.getStage(), screen.getAssets());
        this.screen = screen;
        this.game = screen.getAssets();

        this.continueButton = new TextButton(
                listX,
                listY,
                this,
                UiElement.ElementAction.TUTO_FINISH,
                game,
                game.stringBundle.get("tutorial.finish")
        );
    }

    @Override
    protected void onHide() {
        System.out.println("Instructions panel : HIDE");
        removeElement(continueButton);
    }

    @Override
    protected void renderContent(SpriteBatch batch) {
        renderDialog(batch, game.stringBundle.get("tutorial.title_finish"));

        // The body text is inset 32 units from each side of the dialog background, hence the 64
        // subtracted from width and height.
        TextDraw.drawTextLeft(
                batch,
                game.largeFont,
                game.stringBundle.get("tutorial.text_finish"),
                bgX + 32,
                bgY + 32,
                bgWidth - 64,
                bgHeight - 64
        );
    }

    @Override
    protected void onShow() {
        System.out.println("Instructions panel : SHOW");
        addElement(continueButton);
    }

    public void onAction(UiElement button) {
        // Only TUTO_FINISH is handled; any other action falls through the switch and does nothing.
        switch (button.getAction()) {
            case TUTO_FINISH: {
                screen.dispose();
                break;
            }
        }
    }
}
