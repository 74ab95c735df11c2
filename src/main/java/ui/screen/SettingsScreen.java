/*
 * Settings dialog with a zoom row and a sound row. The minus and plus buttons change the zoom
 * through Numbers, and renderContent places the zoom cursor from Numbers.getZoomLevel. The sound
 * ToggleButton is loaded from Numbers.isSoundOn on every show and writes its state back when
 * toggled, starting or stopping the menu music to match. As on the other screens, onShow and
 * onHide add and remove the elements.
 */
package ui.screen;

import app.assets.AssetLoader;

import app.ui.button.IconButton;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.Numbers;
import game.TextDraw;

import text.LayoutConstants;
import text.Menu;

import ui.button.ArrowButton;
import ui.widget.ToggleButton;
import ui.widget.UiElement;

import control.Controller;

public class SettingsScreen extends Menu {
    /**
     * Both rows are placed relative to contentTop, which is 240 below the title. The zoom row
     * holds the label, bar and buttons, and the sound row sits 128 below contentTop.
     */
    public static final float contentTop = titleY - 240f;
    public static final float spriteX = bgX + bgWidth / 2f - 200f;
    public static final float spriteY = contentTop + 10;
    public static final float zoomLabelX = bgX + 80f;
    public static final float zoomLabelY = contentTop + 140f;
    public static final float minusButtonX = bgX + 90f;
    public static final float minusButtonY = contentTop + 10f;
    /**
     * The plus button mirrors the minus button's 90 inset from the dialog's right edge, moved in
     * by a further hudHeight.
     */
    public static final float plusButtonX = bgX + bgWidth - 90f - LayoutConstants.hudHeight;
    public static final float plusButtonY = minusButtonY;
    public static final float soundsLabelX = zoomLabelX;
    public static final float soundsRowY = contentTop - 128f;
    /**
     * ToggleButton treats its x as its left edge, so subtracting listItemSize[0] leaves the
     * switch's right edge 50 inside the dialog.
     */
    public static final float switchX = bgX + bgWidth - 50f - LayoutConstants.listItemSize[0];
    public static final float switchY = soundsRowY + 10f;
    private Controller controller;
    private IconButton closeButton;
    private ArrowButton minusButton, plusButton;
    private ToggleButton soundSwitch;

    public SettingsScreen(Controller controller) {
        super(ScreenType.SETTINGS, controller.getElements(), controller.getAssets());
        this.controller = controller;
        closeButton = new IconButton(closeX, closeY, this, UiElement.ElementAction.CLOSE, skin, skin.barClose);
        minusButton = new ArrowButton(minusButtonX, minusButtonY, this, UiElement.ElementAction.MINUS, skin, skin.barMinus);
        plusButton = new ArrowButton(plusButtonX, plusButtonY, this, UiElement.ElementAction.PLUS, skin, skin.barMore);
        soundSwitch = new ToggleButton(switchX, switchY, this, UiElement.ElementAction.SWITCH_SOUND, skin);
    }

    @Override
    protected void onHide() {
        removeElement(closeButton);
        removeElement(minusButton);
        removeElement(plusButton);
        removeElement(soundSwitch);
    }

    @Override
    protected void renderContent(SpriteBatch spriteBatcher) {
        renderDialog(spriteBatcher, skin.stringBundle.get("layout.settings"));
        renderTrack(spriteBatcher, leftX, contentTop, 220f);
        TextDraw.drawTextRight(spriteBatcher,
                skin.largeFont, skin.stringBundle.get("settings.zoom"),
                zoomLabelX, zoomLabelY, 256, 80f);
        // The bar is 400 wide and the cursor 120 wide. The cursor is centred at spriteX + (7 -
        // zoom) * 100, so zoom 7 puts it at the bar's left end and zoom 3 at its right end.
        spriteBatcher.draw(skin.zoomLight, spriteX, spriteY, 400f, 120f);
        // Cursor position along the zoom bar
        spriteBatcher.draw(skin.zoomCursor, spriteX + (7 - Numbers.getZoomLevel()) * 400f / 4f - 60f, spriteY, 120f, 120f);
        renderTrack(spriteBatcher, leftX, soundsRowY, 120f);
        TextDraw.drawTextRight(spriteBatcher,
                skin.largeFont, skin.stringBundle.get("settings.sounds"),
                soundsLabelX, soundsRowY, 256, 120f);
    }

    @Override
    protected void onShow() {
        addElement(closeButton);
        addElement(minusButton);
        addElement(plusButton);
        addElement(soundSwitch);
        // The switch is synced each time the screen opens. setOn does not play the click sound
        // that activate does.
        soundSwitch.setOn(Numbers.isSoundOn());
    }

    public void onAction(UiElement element) {
        switch (element.getAction()) {
            case CLOSE:
                controller.closeSettings();
                break;
            case MINUS:
                Numbers.zoomOut();
                break;
            case PLUS:
                Numbers.zoomIn();
                break;
            case SWITCH_SOUND:
                // The cast assumes SWITCH_SOUND comes only from the ToggleButton built in the
                // constructor.
                ToggleButton button = (ToggleButton) element;
                Numbers.setSoundOn(button.isOn());
                // The stored sound setting and the menu music both follow the switch's current
                // state.
                if (button.isOn()) {
                    Numbers.playMusic(AssetLoader.menuMusic);
                } else {
                    Numbers.stopMusic(AssetLoader.menuMusic);
                }
                break;
        }
    }

}
