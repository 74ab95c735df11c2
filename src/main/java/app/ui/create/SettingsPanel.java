/*
 * Shows the settings dialog with a zoom slider and a sound toggle, and passes their button actions
 * to the GameController. onShow adds the close, minus, plus and sound-switch elements and sets the
 * switch from the stored sound flag. onHide removes the same four elements. renderContent reads
 * Numbers.getZoomLevel() every frame to place the zoom cursor. Zoom changes made through
 * handleAction therefore show up on the next render, and this class keeps no zoom state of its
 * own.
 */
package app.ui.create;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import app.assets.AssetLoader;
import app.board.GameController;
import app.ui.button.IconButton;
import game.Numbers;
import game.TextDraw;
import text.LayoutConstants;
import text.Menu;
import ui.button.ArrowButton;
import ui.widget.ToggleButton;
import ui.widget.UiElement;

public class SettingsPanel extends Menu {

	/**
	 * Anchor y for the zoom row. The sound row sits 128 px below it, and the other y constants are
	 * offsets from these two.
	 */
	public static final float sideOffset = (Menu.titleY - 240);
	
	public static final float closeX2 = Menu.bgX + Menu.bgWidth / 2 - 200.f;
	public static final float closeY2 = sideOffset + 10.f; 
	public static final float zoomLabelX = Menu.bgX + 80.f;
	public static final float zoomLabelY = sideOffset + 140.f;
	public static final float minusX = Menu.bgX + 90.f;
	public static final float minusY = sideOffset + 10.f;
	public static final float plusX = Menu.bgX + Menu.bgWidth - 90.f - LayoutConstants.hudHeight;
	public static final float plusY = minusY;
	public static final float soundsLabelX = zoomLabelX;
	public static final float soundsY = sideOffset - 128.f;
	public static final float switchX = Menu.bgX + Menu.bgWidth - 50.f - LayoutConstants.listItemSize[0];
	public static final float switchY = soundsY + 10.f;
	public static final float soundsLabelY = soundsLabelX;
	public static final float secondX = soundsY - 128.f;
	public static final float secondY = Menu.bgX + Menu.bgWidth - 50.f - LayoutConstants.listItemSize[0];
	public static final float secondLabelY = secondX + 10.f;

	private GameController game;
	private AssetLoader assets;

	private IconButton closeButton;
	private ArrowButton plusButton;
	private ArrowButton minusButton;
	private ToggleButton soundSwitch;

	public SettingsPanel(GameController c) {
		super(ScreenType.SETTINGS, c.getStage(), c.getAssets());
		this.game = c;
		this.assets = game.getAssets();

		this.closeButton = new IconButton(Menu.closeX, Menu.closeY, this, UiElement.ElementAction.CLOSE, assets, assets.barClose);
		this.minusButton = new ArrowButton(minusX, minusY, this, UiElement.ElementAction.MINUS, assets, assets.barMinus);
		this.plusButton = new ArrowButton(plusX, plusY, this, UiElement.ElementAction.PLUS, assets, assets.barMore);
		
		this.soundSwitch = new ToggleButton(switchX, switchY, this, UiElement.ElementAction.SWITCH_SOUND, assets);
	}

	@Override
	protected void onHide() {
		// Removes exactly the elements that onShow adds.
		removeElement(closeButton);
		
		removeElement(minusButton);
		removeElement(plusButton);

		removeElement(soundSwitch);
	}

	@Override
	protected void renderContent(SpriteBatch batch) {
		renderDialog(batch, assets.strings.get("layout.settings"));
		renderTrack(batch, Menu.leftX, sideOffset, 220.f);
		TextDraw.drawTextRight(batch, assets.largeFont, assets.strings.get("settings.zoom"), zoomLabelX, zoomLabelY, 256.f, 80.f);
		batch.draw(assets.zoomLight, closeX2, closeY2, 400.f, 120.f);
		// The cursor moves 100 px per zoom step, opposite to the level, since (7 - level) * 400 /
		// 4 is (7 - level) * 100. The - 60 is half the cursor's 120 px width, so the cursor is
		// centred on that point. Level 7 centres it at closeX2, and level 3 centres it at closeX2
		// + 400, the right end of the 400 px track.
		batch.draw(assets.zoomCursor , closeX2 + (7 - Numbers.getZoomLevel()) * 400 / 4 - 60.f, closeY2, 120.f, 120.f);
		
		renderTrack(batch, Menu.leftX, soundsY, 120.f);
		TextDraw.drawTextRight(batch, assets.largeFont, assets.strings.get("settings.sounds"), soundsLabelX, soundsY, 256.f, 120.f);
	}

	@Override
	protected void onShow() {
		addElement(closeButton);
		
		addElement(minusButton);
		addElement(plusButton);

		addElement(soundSwitch);
		// Read again on every show, so the switch matches the stored flag even if it changed while
		// the panel was hidden.
		soundSwitch.setOn(Numbers.isSoundOn());
	}

	public void handleAction(UiElement el) {
		switch (el.getAction()) {
		case CLOSE:
			game.closeMenu();
			break;
		case MINUS:
			game.decreaseZoom();
			break;
		case PLUS:
			game.increaseZoom();
			break;
		case SWITCH_SOUND:
		    // Only the sound switch carries this action, so the cast holds. The flag is saved
		    // first, and then music is started or stopped to follow the switch's current state.
		    ToggleButton tb = (ToggleButton)el;
		    Numbers.setSoundOn(tb.isOn());
		    if (tb.isOn()) {
		    	game.startMusic();
		    } else {
				game.stopMusic();
			}
            break;
		default:
			break;
		}
	}
}
