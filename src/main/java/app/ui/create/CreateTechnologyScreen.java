/*
 * Shows a carousel of technologies with the selected one's name, costs and description. It enables
 * OK only when the entry is not flagged unavailable, the local player can afford its cost table,
 * and the building accepts it as a carrier. createList captures the selected building and builds
 * the carousel, so it must run before onShow. selectedTech and the unavailable flag change only
 * through setTechnology, which must have run before the first render. OK adds the technology to
 * the building and advances the carousel with selectCurrent. CLOSE asks the game controller to
 * close the screen.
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
import game.technology.Technology;
import com.badlogic.gdx.math.Vector2;
import text.LayoutConstants;
import text.Menu;
import ui.widget.UiElement;

public class CreateTechnologyScreen extends Menu {

    public static final float CAROUSEL_X = Menu.bgX + Menu.bgWidth / 2f;
    /**
     * Uses the same layout constants as the building screen, so the dialogs line up when switching
     * between them.
     */
    public static final float CAROUSEL_Y = Menu.titleY - 4 - LayoutConstants.gapHuge / 2f;
    public static final float NAME_Y = CAROUSEL_Y - 4 - LayoutConstants.gapHuge / 2f - 64;

    public static final float WOOD_X = CAROUSEL_X - LayoutConstants.tabSize[0] - 20;
    public static final float WOOD_Y = NAME_Y - LayoutConstants.cellSize;
    public static final float FOOD_X = WOOD_X - 40 - LayoutConstants.tabSize[0];
    public static final float FOOD_Y = WOOD_Y;
    public static final float GOLD_X = CAROUSEL_X + 20;
    public static final float GOLD_Y = FOOD_Y;
    public static final float STONE_X = GOLD_X + LayoutConstants.tabSize[0] + 40;
    public static final float STONE_Y = GOLD_Y;

    public static final float DESCRIPTION_Y = Menu.listY + LayoutConstants.optionLargeSize[1] + 8f;
    public static final float DESCRIPTION_HEIGHT = STONE_Y - DESCRIPTION_Y - 8f;

    public static final float DESCRIPTION_WIDTH = Menu.innerWidth;
    public static final float DESCRIPTION_X = Menu.bgX + Menu.bgWidth / 2 - DESCRIPTION_WIDTH / 2;

    private Technology selectedTech;
    private Building techManager;

    /**
     * Set only by setTechnology. It blocks OK whatever the costs are.
     */
    private boolean unavailable;
    private Carousel techList;

    private IconButton closeButton;
    private TextButton okButton;
    private GameController game;

    public CreateTechnologyScreen(GameController game) {
        super(ScreenType.CREATE_TECHNOLOGY,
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
        // Clears techManager, which only createList sets, so createList must run again before this
        // screen is rendered once more.
        this.techManager = null;
        this.selectedTech = null;

        removeElement(okButton);
        removeElement(closeButton);
        removeActor(techList);
    }

    @Override
    protected void renderContent(SpriteBatch batch) {
        // && stops at the first false test, so an unavailable entry never reaches the cost or
        // carrier checks.
        if (!unavailable &&
                game.getLocalPlayer().canAfford(selectedTech.getCostTable()) &&
                techManager.canAddCarrier(selectedTech)) {
            okButton.enable();
        }
        else
            okButton.disable();

        renderDialog(batch, skin.stringBundle.get("layout.create_technology"));

        renderTrack(batch, leftX, DESCRIPTION_Y, NAME_Y + 64 - DESCRIPTION_Y);
        // The labels read the carousel's getSelectedBlacksmith entry and show its getCostForLevel
        // value for each item, not the cost table used by the check above.
        TextDraw.drawTextLeft(batch, skin.titleFont, skin.stringBundle.get(techList.getSelectedBlacksmith().getNameKey()), leftX, NAME_Y, innerWidth, 64);
        renderUnitStat(batch, FOOD_X, FOOD_Y, game.getLocalPlayer(), Resource.Item.FOOD, techList.getSelectedBlacksmith().getCostForLevel(Resource.Item.FOOD));
        renderUnitStat(batch, WOOD_X, WOOD_Y, game.getLocalPlayer(), Resource.Item.WOOD, techList.getSelectedBlacksmith().getCostForLevel(Resource.Item.WOOD));
        renderUnitStat(batch, GOLD_X, GOLD_Y, game.getLocalPlayer(), Resource.Item.GOLD, techList.getSelectedBlacksmith().getCostForLevel(Resource.Item.GOLD));
        renderUnitStat(batch, STONE_X, STONE_Y, game.getLocalPlayer(), Resource.Item.STONE, techList.getSelectedBlacksmith().getCostForLevel(Resource.Item.STONE));

        // Unlike the other create screens, the description here is right-aligned.
        TextDraw.drawTextRight(batch, skin.subtitleFont, skin.stringBundle.get(techList.getSelectedBlacksmith().getDescriptionKey()), DESCRIPTION_X, DESCRIPTION_Y, DESCRIPTION_WIDTH, DESCRIPTION_HEIGHT);

    }

    @Override
    public void onShow() {
        addElement(okButton);
        addElement(closeButton);
        addActor(techList);
    }

    public void createList() {
        // The building that OK adds carriers to is captured when the list is built, not when the
        // screen is shown.
        techManager = game.getSelectedBuilding();

        techList = new Carousel(skin,
                    new Vector2(CAROUSEL_X, CAROUSEL_Y),
                    this,
                    Carousel.Kind.BLACKSMITH,
                "",
                    Menu.bgWidth - 36,
                game);
    }

    public void setTechnology(Technology technology, boolean unavailable) {
        selectedTech = technology;
        this.unavailable = unavailable;
        System.out.println("Technology to create : " + technology);
    }

    public void onAction(UiElement el) {
        System.out.println("TOUCH BUTTON  : " + el);
        switch (el.getAction()) {
            case OK:
                techManager.addCarrier(selectedTech);
                // selectCurrent runs before the button is disabled. The next renderContent frame
                // checks the button again and re-enables it if all three conditions still hold.
                techList.selectCurrent();
                okButton.disable();
                break;
            case CLOSE:
                game.closeScreen(getScreenType());
                break;
        }
    }
}
