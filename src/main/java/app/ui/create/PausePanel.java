/*
 * Pause dialog centred on screen with three stacked title buttons: resume, save and exit.
 * Positions are static constants from the large popup size. onShow and onHide attach and detach
 * the three buttons. onPauseAction maps each button's action to a GameController call, and resume
 * also closes the dialog.
 */
package app.ui.create;

import app.assets.AssetLoader;
import app.assets.WorldAssets;
import app.board.GameController;
import app.ui.button.TitleButton;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.Layout;
import text.LayoutConstants;
import text.Menu;
import ui.widget.UiElement;
import ui.widget.UiElement.ElementAction;

public class PausePanel extends Menu {

    public static final float menuWidth = LayoutConstants.popupLargeSize[0] + 32;
    /**
     * Three button heights plus 48: 16 margin at the top and at the bottom leaves 16, which gives
     * an 8-pixel gap between each pair of buttons.
     */
    public static final float menuHeight = LayoutConstants.popupLargeSize[1] * 3 + 32 + 16;
    public static final float menuX = Layout.getHalfScreenWidth() - menuWidth / 2;
    public static final float menuY = Layout.getHalfScreenHeight() - menuHeight / 2;
    public static final float resumeX = menuX + 16;
    public static final float resumeY = menuY + menuHeight - LayoutConstants.popupLargeSize[1] - 16;
    public static final float saveX = menuX + 16;
    /**
     * Save is centred vertically; resume sits 16 below the top edge and exit 16 above the bottom
     * edge.
     */
    public static final float saveY = menuY + menuHeight / 2 - LayoutConstants.popupLargeSize[1] / 2;
    public static final float exitX = menuX + 16;
    public static final float exitY = menuY + 16;
    private GameController game;
    private AssetLoader assets;
    private WorldAssets worldAssets;

    private UiElement resumeButton;
    private UiElement saveButton;
    private UiElement exitButton;


    public PausePanel( GameController game) {
        super(ScreenType.PAUSE, game.getStage(), game.getAssets());
        this.game = game;
        assets = game.getAssets();
        worldAssets = this.game.getMap().getAssets();

        resumeButton = new TitleButton(resumeX, resumeY, this, ElementAction.RESUME, assets, assets.stringBundle.get("menu.resume"));
        saveButton = new TitleButton(saveX, saveY, this, ElementAction.SAVE, assets , assets.stringBundle.get("menu.save") );
        exitButton = new TitleButton(exitX, exitY, this, ElementAction.EXIT, assets , assets.stringBundle.get("menu.exit") );
    }

    @Override
    protected void onHide() {
        System.out.println("Pause panel : HIDE");
        removeElement(resumeButton);
        removeElement(saveButton);
        removeElement(exitButton);
    }

    /**
     * Draw order: a full-screen tile behind everything, then the frame, then the menu background
     * over the frame's area.
     */
    @Override
    protected void renderContent(SpriteBatch batch) {
        batch.draw(assets.backgroundTileFrames[0], 0, 0, Layout.getScreenWidth(), Layout.getScreenHeight());
        renderFrame(batch, menuX, menuY, menuWidth, menuHeight);
        batch.draw(assets.backgroundFrames[1], menuX, menuY, menuWidth, menuHeight);
    }

    @Override
    protected void onShow() {
        System.out.println("Pause panel : SHOW");
        addElement(resumeButton);
        addElement(saveButton);
        addElement(exitButton);
    }

    public void onPauseAction(UiElement button) {
        switch (button.getAction()) {
            // The dialog is hidden before game.start() is called.
            case RESUME:
                hide();
                game.start();
                break;
            // Saving leaves the dialog open, unlike resume.
            case SAVE:
                game.saveGame();
                break;
            case EXIT:
                game.exitGame();
                break;
        }
    }
}
