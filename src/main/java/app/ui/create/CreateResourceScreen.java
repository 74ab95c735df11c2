/*
 * Shows a carousel of resources with the selected one's name and four per-item amounts, and
 * enables OK only while the local player can afford it. createList must run before onShow, onHide
 * or renderContent, because the carousel is built only there. onShow records the selected building
 * and adds the widgets. It takes the first resource from the carousel. OK adds the chosen resource
 * to that building, and CLOSE asks the game controller to close the screen.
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
import com.badlogic.gdx.math.Vector2;
import text.LayoutConstants;
import text.Menu;
import ui.widget.UiElement;

public class CreateResourceScreen extends Menu {

    public static final float CAROUSEL_X = Menu.bgX + Menu.bgWidth / 2f;
    /**
     * Unlike the other create screens, the carousel has no 4 px drop below the title. NAME_Y
     * subtracts 4 twice instead, so the name row lands at titleY - 8 - gapHuge - 64, the same
     * height as on those screens.
     */
    public static final float CAROUSEL_Y = Menu.titleY - LayoutConstants.gapHuge / 2f;
    public static final float NAME_Y = CAROUSEL_Y - 4 - 4 - LayoutConstants.gapHuge / 2f - 64;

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

    /**
     * Both are set on show, through setResource and onShow, and cleared in onHide.
     */
    private Resource selectedResource;
    private Building resourceManager;

    private Carousel resourceList;

    private IconButton closeButton;
    private TextButton okButton;
    private GameController game;

    public CreateResourceScreen(GameController game) {
        super(ScreenType.CREATE_RESOURCE,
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
        this.resourceManager = null;
        this.selectedResource = null;

        removeElement(okButton);
        removeElement(closeButton);
        removeActor(resourceList);
    }

    @Override
    protected void renderContent(SpriteBatch batch) {
        // Checked again every frame, so the OK button follows the player's stock. The check uses
        // selectedResource, while the labels below read the carousel's selection directly.
        if (game.getLocalPlayer().canAfford(selectedResource.getCosts()))
            okButton.enable();
        else
            okButton.disable();

        renderDialog(batch, skin.stringBundle.get("layout.create_resource"));

        renderTrack(batch, leftX, DESCRIPTION_Y, NAME_Y + 64 - DESCRIPTION_Y);
        TextDraw.drawTextLeft(batch, skin.titleFont, skin.stringBundle.get(resourceList.getSelectedResource().getNameKey()), leftX, NAME_Y, innerWidth, 64);
        // The tabs show each resource's getAmountOf per item, in food, wood, gold, stone order
        // from left to right.
        renderUnitStat(batch, FOOD_X, FOOD_Y, game.getLocalPlayer(), Resource.Item.FOOD, resourceList.getSelectedResource().getAmountOf(Resource.Item.FOOD));
        renderUnitStat(batch, WOOD_X, WOOD_Y, game.getLocalPlayer(), Resource.Item.WOOD, resourceList.getSelectedResource().getAmountOf(Resource.Item.WOOD));
        renderUnitStat(batch, GOLD_X, GOLD_Y, game.getLocalPlayer(), Resource.Item.GOLD, resourceList.getSelectedResource().getAmountOf(Resource.Item.GOLD));
        renderUnitStat(batch, STONE_X, STONE_Y, game.getLocalPlayer(), Resource.Item.STONE, resourceList.getSelectedResource().getAmountOf(Resource.Item.STONE));

    }

    @Override
    public void onShow() {
        // The building that OK will add to, captured each time the screen opens.
        resourceManager = game.getSelectedBuilding();

        addElement(okButton);
        addElement(closeButton);
        addActor(resourceList);

        // Seeds selectedResource from the carousel so the first frame's affordability check has a
        // value.
        setResource(resourceList.getSelectedResource());
    }
    /**
     * Builds the carousel in RESOURCES mode at the shared layout position. Calling it again
     * replaces the field with a new carousel.
     */
    public void createList() {
        resourceList = new Carousel(skin,
                    new Vector2(CAROUSEL_X, CAROUSEL_Y),
                    this,
                    Carousel.Kind.RESOURCES,
                "",
                    Menu.bgWidth - 36,
                game);
    }

    /**
     * Only stores the selection. The log line prints the building, not the resource.
     */
    public void setResource(Resource resource) {
        selectedResource = resource;
        System.out.println("Building to create : " + resourceManager);
    }

    public void onAction(UiElement el) {
        switch (el.getAction()) {
            // OK is left enabled after adding, so each press adds the selection again while the
            // per-frame check allows it.
            case OK:
                resourceManager.addResource(selectedResource);
                break;
            case CLOSE:
                game.closeScreen(getScreenType());
                break;
        }
    }
}
