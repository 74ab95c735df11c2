/*
 * Shows an about dialog with three text rows and three buttons for close, store and Facebook.
 * onShow adds the buttons to the menu's element list and onHide removes them, so they only take
 * touches while the screen is shown. onAction sends close to the main menu and passes the other
 * two buttons to the platform object. All positions are static, derived from the dialog bounds
 * inherited from Menu.
 */
package ui.screen;

import app.ui.button.IconButton;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.TextDraw;

import text.LayoutConstants;
import text.Menu;

import ui.button.SmallButton;
import ui.widget.UiElement;

import control.Controller;

public class AboutScreen extends Menu {
    /**
     * The store button sits left of the dialog's horizontal centre, 20 plus padding away, and the
     * Facebook button 20 to its right. Both share one y, 48 above the dialog's vertical centre.
     */
    private static final float playButtonX = bgX + bgWidth / 2f - 20f - LayoutConstants.padding;
    private static final float playButtonY = bgY + bgHeight / 2f + 48f;
    private static final float facebookButtonX = bgX + bgWidth / 2f + 20f;
    private static final float facebookButtonY = playButtonY;
    /**
     * The text block is 32 narrower than the dialog and is centred by column1X. With bgWidth 800
     * it is 768 wide, which puts column1X at bgX + 16.
     */
    private static final float textWidth = bgWidth - 32;
    private static final float lineHeight = bgHeight / 8f;
    private static final float column1X = bgX + bgWidth / 2f - textWidth / 2f;
    /**
     * Each row sits one lineHeight plus 16 below the previous one. With bgHeight 640 lineHeight is
     * 80, so rows land at bgY + 240, bgY + 144 and bgY + 48.
     */
    private static final float row1Y = bgY + bgHeight / 2f - lineHeight;
    private static final float column2X = column1X;
    private static final float row2Y = row1Y - lineHeight - 16f;
    private static final float column3X = column2X;
    private static final float row3Y = row2Y - lineHeight - 16f;
    private Controller controller;
    private IconButton closeButton;
    private SmallButton playStoreButton;
    private SmallButton facebookButton;

    public AboutScreen(Controller controller) {
        super(ScreenType.ABOUT, controller.getElements(), controller.getAssets());
        this.controller = controller;
        closeButton = new IconButton(closeX, closeY, this, UiElement.ElementAction.CLOSE, skin, skin.barClose);
        playStoreButton = new SmallButton(playButtonX, playButtonY, this, UiElement.ElementAction.PLAYSTORE, skin, skin.buttonAction2);
        facebookButton = new SmallButton(facebookButtonX, facebookButtonY, this, UiElement.ElementAction.FACEBOOK, skin, skin.buttonAction1);
    }

    @Override
    protected void onHide() {
        removeElement(closeButton);
        removeElement(playStoreButton);
        removeElement(facebookButton);
    }

    @Override
    protected void renderContent(SpriteBatch spriteBatcher) {
        renderDialog(spriteBatcher, skin.stringBundle.get("main.about"));
        // Each row draws a label in the left half of the text block and its value in the right
        // half, which starts at column + textWidth / 2 and is textWidth / 2 wide.
        TextDraw.drawTextLeft(spriteBatcher,
                skin.largeFont, skin.stringBundle.get("about.game_and_design"),
                column1X, row1Y, textWidth / 2f, lineHeight);
        TextDraw.drawTextLeft(spriteBatcher,
                skin.largeFont, skin.stringBundle.get("about.jane_doe"),
                column1X + textWidth / 2f, row1Y, textWidth / 2f, lineHeight);
        TextDraw.drawTextLeft(spriteBatcher,
                skin.largeFont, skin.stringBundle.get("about.sounds"),
                column2X, row2Y, textWidth / 2f, lineHeight);
        TextDraw.drawTextLeft(spriteBatcher,
                skin.largeFont, skin.stringBundle.get("about.zapsplat"),
                column2X + textWidth / 2f, row2Y, textWidth / 2f, lineHeight);
        TextDraw.drawTextLeft(spriteBatcher,
                skin.largeFont, skin.stringBundle.get("about.support"),
                column3X, row3Y, textWidth / 2f, lineHeight);
        TextDraw.drawTextLeft(spriteBatcher,
                skin.largeFont, skin.stringBundle.get("about.mail"),
                column3X + textWidth / 2f, row3Y, textWidth / 2f, lineHeight);
    }

    @Override
    protected void onShow() {
        addElement(closeButton);
        addElement(playStoreButton);
        addElement(facebookButton);
    }

    /**
     * Actions other than these three are ignored.
     */
    public void onAction(UiElement element) {
        switch (element.getAction()) {
            case CLOSE:
                controller.showMainMenu();
                break;
            case PLAYSTORE:
                controller.getPlatform().openStore();
                break;
            case FACEBOOK:
                controller.getPlatform().openFacebook();
                break;
        }
    }
}
