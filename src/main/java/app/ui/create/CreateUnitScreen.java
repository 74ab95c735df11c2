/*
 * Shows a carousel of units with the selected one's name, per-item level values, a player stat and
 * a description. It enables OK only when the unit is not flagged unavailable, the local player can
 * afford it and has housing for it, and the building can take it. createList captures the selected
 * building and builds the carousel, so it must run before onShow. setUnit supplies selectedUnit
 * and the flag before rendering. OK adds the unit to the building; for a hero it also advances the
 * carousel and disables the button. CLOSE asks the game controller to close the screen.
 */
package app.ui.create;

import app.board.GameController;
import app.carousel.Carousel;
import app.game.building.Building;
import app.ui.button.IconButton;
import app.ui.button.TextButton;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.TextDraw;
import resource.Resource;
import game.unit.Unit;
import com.badlogic.gdx.math.Vector2;
import text.LayoutConstants;
import text.Menu;
import ui.widget.UiElement;

public class CreateUnitScreen extends Menu {

    public static final float CAROUSEL_X = Menu.bgX + Menu.bgWidth / 2f;
    public static final float CAROUSEL_Y = Menu.titleY - 4 - LayoutConstants.gapHuge / 2f;
    public static final float NAME_Y = CAROUSEL_Y - 4 - LayoutConstants.gapHuge / 2f - 64;

    /**
     * Unlike the other screens, the gold tab is centred on CAROUSEL_X, and the row sits one tab
     * height below the name rather than one cell. From left to right the tabs are food, wood,
     * gold, stone, then the player stat, each separated by 40 px.
     */
    public static final float GOLD_X = CAROUSEL_X - LayoutConstants.tabSize[0] / 2f;
    public static final float GOLD_Y = NAME_Y - LayoutConstants.tabSize[1];
    public static final float WOOD_X = GOLD_X - 40 - LayoutConstants.tabSize[0];
    public static final float WOOD_Y = GOLD_Y;
    public static final float FOOD_X = WOOD_X - 40 - LayoutConstants.tabSize[0];
    public static final float FOOD_Y = WOOD_Y;
    public static final float STONE_X = GOLD_X + LayoutConstants.tabSize[0] + 40;
    public static final float STONE_Y = FOOD_Y;
    public static final float PLAYER_STAT_X = STONE_X + LayoutConstants.tabSize[0] + 40;
    public static final float PLAYER_STAT_Y = STONE_Y;

    public static final float DESCRIPTION_Y = Menu.listY + LayoutConstants.optionLargeSize[1] + 8f;
    /**
     * The description box reaches up to 8 px below the player stat row rather than the stone row.
     * Both sit at the same y.
     */
    public static final float DESCRIPTION_HEIGHT = PLAYER_STAT_Y - DESCRIPTION_Y - 8f;

    public static final float DESCRIPTION_WIDTH = Menu.innerWidth;
    public static final float DESCRIPTION_X = Menu.bgX + Menu.bgWidth / 2 - DESCRIPTION_WIDTH / 2;

    private Unit selectedUnit;
    private Building unitManager;

    /**
     * Set only by setUnit. It blocks OK whatever the costs and housing are.
     */
    private boolean unavailable;
    private Carousel unitList;

    private IconButton closeButton;
    private TextButton okButton;
    private GameController game;

    public CreateUnitScreen(GameController game) {
        super(ScreenType.CREATE_UNIT,
                game.getStage(),
                game.getAssets());

        setStage(game.getMenu());
        this.game = game;

        skin = game.getAssets();
        closeButton = new IconButton(closeX, closeY, this, UiElement.ElementAction.CLOSE, skin, skin.barClose);
        okButton = new TextButton(listX, listY, this, UiElement.ElementAction.OK, skin, skin.stringBundle.get("create_building.create"));
    }

    @Override
    public void onHide() {
        // Clears unitManager, which only createList sets, so createList must run again before this
        // screen is rendered once more.
        this.unitManager = null;
        this.selectedUnit = null;

        removeElement(okButton);
        removeElement(closeButton);
        removeActor(unitList);
    }

    @Override
    protected void renderContent(SpriteBatch batch) {
        // Re-evaluated every frame, and && stops at the first false test. The checks use
        // selectedUnit, while the labels below read the carousel's getSelectedUnit.
        if (!unavailable &&
                game.getLocalPlayer().canAfford(selectedUnit.getLevels()) &&
                game.getLocalPlayer().hasHousingFor(selectedUnit) &&
                unitManager.canAddUnit(selectedUnit) ) {
            okButton.enable();
        }
        else
            okButton.disable();

        renderDialog(batch, skin.stringBundle.get("layout.create_unit"));

        renderTrack(batch, leftX, DESCRIPTION_Y, NAME_Y + 64 - DESCRIPTION_Y);
        TextDraw.drawTextLeft(batch, skin.titleFont, skin.stringBundle.get(unitList.getSelectedUnit().getKey()), leftX, NAME_Y, innerWidth, 64);
        renderUnitStat(batch, FOOD_X, FOOD_Y, game.getLocalPlayer(), Resource.Item.FOOD, unitList.getSelectedUnit().getLevelValue(Resource.Item.FOOD));
        renderUnitStat(batch, WOOD_X, WOOD_Y, game.getLocalPlayer(), Resource.Item.WOOD, unitList.getSelectedUnit().getLevelValue(Resource.Item.WOOD));
        renderUnitStat(batch, GOLD_X, GOLD_Y, game.getLocalPlayer(), Resource.Item.GOLD, unitList.getSelectedUnit().getLevelValue(Resource.Item.GOLD));
        renderUnitStat(batch, STONE_X, STONE_Y, game.getLocalPlayer(), Resource.Item.STONE, unitList.getSelectedUnit().getLevelValue(Resource.Item.STONE));
        // The player stat is drawn from selectedUnit, not from the carousel's selection.
        renderPlayerStat(batch, PLAYER_STAT_X, PLAYER_STAT_Y, selectedUnit);
        TextDraw.drawTextLeft(batch, skin.subtitleFont, skin.stringBundle.get(unitList.getSelectedUnit().getDescriptionKey()), DESCRIPTION_X, DESCRIPTION_Y, DESCRIPTION_WIDTH, DESCRIPTION_HEIGHT);

    }

    @Override
    public void onShow() {
        addElement(okButton);
        addElement(closeButton);
        addActor(unitList);
    }

    public void createList() {
        // The building that OK adds units to is captured when the list is built, not when the
        // screen is shown.
        unitManager = game.getSelectedBuilding();

        unitList = new Carousel(skin,
                    new Vector2(CAROUSEL_X, CAROUSEL_Y),
                    this,
                    Carousel.Kind.UNITS,
                "",
                    Menu.bgWidth - 36,
                game);
    }

    public void setUnit(Unit unit, boolean unavailable) {
        selectedUnit = unit;
        this.unavailable = unavailable;
    }

    public void onAction(UiElement el) {
        switch (el.getAction()) {
            case OK:
                unitManager.addUnit(selectedUnit);
                // After a hero is added, the carousel moves on and OK is disabled. Other units
                // leave the button as it is, so the same unit can be added again. renderContent
                // still checks the button again on the next frame.
                if (selectedUnit.isHero()) {
                    unitList.selectCurrent();
                    okButton.disable();
                }
                break;
            case CLOSE:
                game.closeScreen(getScreenType());
                break;
        }
    }
}
