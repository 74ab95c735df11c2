/*
 * Confirmation dialog for deleting one save slot. The host calls setSelectedSave, after which
 * onShow adds the close and confirm buttons and renderContent draws a dimmed backdrop, a 400-high
 * centred panel, a title and the save id. Button touches are routed back to the host, and onHide
 * removes the buttons and clears the selection.
 */
package app.ui.screen;

import app.core.ResumeHost;
import app.save.SaveData;
import app.ui.button.IconButton;
import app.ui.button.TextButton;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.Layout;
import game.TextDraw;

import text.LayoutConstants;
import text.Menu;

import ui.widget.UiElement;

public class DeleteSaveScreen extends Menu {
	
	private ResumeHost game;
	private SaveData selectedSave;
	
	private IconButton closeButton;
	private TextButton confirmButton;
	
	public static final float panelWidth = LayoutConstants.designSize[0];
	/**
	 * The panel spans the design width and is centred horizontally.
	 */
	public static final float panelX = Layout.getHalfScreenWidth() - panelWidth / 2;
	/**
	 * The panel is 400 high, so starting 200 below the middle centres it vertically.
	 */
	public static final float panelY = Layout.getHalfScreenHeight() - 200.f;
	
    public static final float titleX4 = panelX + 120.f;
    /**
     * Both the title and the close button sit 90 below the top of the panel.
     */
    public static final float titleY4 = panelY + 400.f - 90.f;
	
    public static final float closeX3 = panelX + panelWidth - 90.f;
    public static final float closeY3 = panelY + 400.f - 90.f;

    /**
     * The confirm button is centred horizontally and sits 24 above the panel's bottom edge.
     */
    public static final float confirmX = panelX + panelWidth / 2 - LayoutConstants.optionLargeSize[0] / 2;
    public static final float confirmY = panelY + 24;
    
    public static final float infoX = panelX;
    public static final float infoY = panelY + 200.f - 40 ;
    public static final float infoWidth = panelWidth;
	
	public DeleteSaveScreen(ResumeHost game) {
		super(ScreenType.DELETE_SAVE,game.getElements(), game.getAssetLoader());
		this.game = game;
		// The same loader is also stored in skin.
		this.skin = game.getAssetLoader();
		
		closeButton = new IconButton(closeX3,closeY3,this,UiElement.ElementAction.CLOSE,skin,skin.barClose);
		confirmButton = new TextButton(confirmX,confirmY,this,UiElement.ElementAction.OK,skin,skin.stringBundle.get("resume_game.delete"));
	}

	@Override
	public void onHide() {
		// The selection is cleared on hide, so a fresh setSelectedSave is needed before the dialog
		// is shown again.
		selectedSave  = null;
		removeElement(confirmButton);
		removeElement(closeButton);
	}

	@Override
	protected void renderDialog(SpriteBatch batch,String dialogTitle) {
		batch.draw(skin.pauseBackground,0,0,Layout.getScreenWidth(),Layout.getScreenHeight());
        batch.draw(skin.pauseCenter,panelX,panelY,panelWidth,400.f);
        batch.draw(skin.pauseTitle,titleX4,titleY4,LayoutConstants.titleSize[0],LayoutConstants.titleSize[1]);
        TextDraw.drawTextLeft(batch,skin.hudFont, dialogTitle,titleX4,titleY4,LayoutConstants.titleSize[0],LayoutConstants.titleSize[1]);
	}
	
	@Override
	public void renderContent(SpriteBatch batch) {
		renderDialog(batch,skin.stringBundle.get("resume_game.delete_save"));
		
		// selectedSave must be set before rendering; a null selection would throw here.
		TextDraw.drawTextLeft(batch, skin.hudFont, "#" + selectedSave.getId(), infoX, infoY, infoWidth, 128.f);
		
	}

	@Override
	public void onShow() {
		addElement(confirmButton);
		addElement(closeButton);
		
	}

	public void setSelectedSave(SaveData selectedSave) {
		this.selectedSave = selectedSave;
	}
	
	public void onButtonTouched(UiElement button) {
		System.out.println("TOUCH BUTTON  : " + button.getAction());
		// Only OK and CLOSE are handled. Any other action falls through the switch unchanged.
		switch (button.getAction()) {
			case OK:
				game.deleteSave(selectedSave);
				break;
			case CLOSE:
				game.closeDeleteDialog();
				break;
		}
	}
}
