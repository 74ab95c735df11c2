/*
 * Map dialog that holds a BoardRenderer mini map and two toggles for what it draws. The toggle
 * states live in showUnits and showBuildings, both true at start. onShow re-applies them to the
 * toggle widgets, so reopening the dialog shows the last choice. onAction flips a flag and passes
 * it to the renderer, or asks the game to close the map.
 */
package app.ui.create;

import com.badlogic.gdx.math.Vector2;

import app.assets.AssetLoader;
import app.board.BoardRenderer;
import app.board.GameController;
import app.ui.button.IconButton;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.TextDraw;
import text.LayoutConstants;
import text.Menu;
import ui.widget.ToggleButton;
import ui.widget.UiElement;
import ui.widget.UiElement.ElementAction;

public class MiniMapPanel extends Menu {


    /**
     * Map square is the dialog background width minus 80, centred horizontally in that background.
     */
    public static final float mapSize = bgWidth - 80;
    public static final float mapX = bgX + bgWidth / 2;
    public static final float mapY = bgY + 30 + mapSize / 4;

    public static final float buildingsToggleX = bgX + 30;
    public static final float buildingsToggleY = mapY + mapSize / 4;
    /**
     * Each toggle row is 500 wide. The label fills 500 minus one list-item width, and the toggle
     * sits at the right end of the row, which is why the constructor adds 500 − listItemSize[0] to
     * each x.
     */
    public static final float unitsToggleX = bgX + bgWidth - 500 - 30;
    public static final float unitsToggleY = buildingsToggleY;
    private AssetLoader assets;
    private GameController game;
    private IconButton closeButton;
    private ToggleButton unitsToggle;
    private ToggleButton buildingsToggle;
    private BoardRenderer miniMap;
    private boolean showUnits;
    private boolean showBuildings;

    public MiniMapPanel(GameController game) {
        super(ScreenType.MINIMAP, game.getStage(), game.getAssets());
        this.game = game;
        assets = game.getAssets();

        // The renderer gets the game's map once, here; getMiniMap exposes this same instance.
        miniMap = new BoardRenderer(game.getMap(), new Vector2(mapX, mapY), mapSize);
        closeButton = new IconButton(closeX, closeY, this, ElementAction.CLOSE, assets, assets.barClose);
        unitsToggle = new ToggleButton(unitsToggleX + 500 - LayoutConstants.listItemSize[0], unitsToggleY, this,ElementAction.SHOW_UNITS, assets);
        buildingsToggle = new ToggleButton(buildingsToggleX + 500 - LayoutConstants.listItemSize[0], buildingsToggleY, this,ElementAction.SHOW_BUILDINGS, assets);
        showUnits = true;
        showBuildings = true;
    }

    @Override
    protected void onHide() {
        System.out.println("Mini map panel : HIDE");
        removeElement(unitsToggle);
        removeElement(buildingsToggle);
        removeElement(closeButton);
    }

    @Override
    protected void renderContent(SpriteBatch batch) {
        renderDialog(batch, assets.stringBundle.get("layout.map"));
        // Drawn with the main game camera, the same camera that other panels pan and focus.
        miniMap.render(batch, game.getHost().getCamera(), assets);
        TextDraw.drawTextLeft(batch, assets.largeFont,  assets.stringBundle.get("map.show_units"), unitsToggleX, unitsToggleY, 500 - LayoutConstants.listItemSize[0], 96);
        TextDraw.drawTextLeft(batch, assets.largeFont,  assets.stringBundle.get("map.show_buildings"), buildingsToggleX, buildingsToggleY, 500 - LayoutConstants.listItemSize[0], 96);
    }

    @Override
    protected void onShow() {
        System.out.println("Mini Map panel : SHOW");
        addElement(unitsToggle);
        unitsToggle.setOn(showUnits);
        addElement(buildingsToggle);
        buildingsToggle.setOn(showBuildings);
        addElement(closeButton);
    }

    public BoardRenderer getMiniMap() {
        return miniMap;
    }

    public void onAction(UiElement button) {
        switch (button.getAction()) {
            case CLOSE:
                game.closeMiniMap();
                break;
            // Flips showBuildings and hands the new value to miniMap.setDrawUnits.
            case SHOW_BUILDINGS:
                if (showBuildings) {
                    showBuildings = false;
                } else {
                    showBuildings = true;
                }
                miniMap.setDrawUnits(showBuildings);
                break;
            // Flips showUnits and hands the new value to miniMap.setDrawProjectiles.
            case SHOW_UNITS:
                if (showUnits) {
                    showUnits = false;
                } else {
                    showUnits = true;
                }
                miniMap.setDrawProjectiles(showUnits);
                break;
        }
    }
}
