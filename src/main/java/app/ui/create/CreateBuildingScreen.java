/*
 * Runs a two-stage menu that picks a building and then places it on the map. onShow records the
 * selected unit, adds the carousel and the OK button, and enters CHOOSE. It takes its first
 * building from the carousel. OK switches to PLACE, swaps in the cancel, create and rotate
 * buttons, and snaps the preview to the unit's position. Cursor moves and rotation re-run the
 * map's canPlace check and refresh the create button. renderPlacement draws a tinted preview in
 * world space. CREATE hands a copy of the building to the unit's buildAt and then closes the
 * screen the same way CLOSE and CANCEL do.
 */
package app.ui.create;

import app.board.GameController;
import app.carousel.Carousel;
import app.game.building.Building;
import app.ui.button.IconButton;
import app.ui.button.TextButton;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.Layout;
import game.TextDraw;
import resource.Resource;
import game.unit.Unit;
import com.badlogic.gdx.math.Vector2;
import text.LayoutConstants;
import text.Menu;
import ui.button.LargeButton;
import ui.widget.UiElement;

public class CreateBuildingScreen extends Menu {

    /**
     * The carousel sits 4 px plus half a huge gap below the title. The name row is 64 px tall,
     * matching the height passed when the name is drawn. It sits a further 4 px plus half a gap
     * below the carousel.
     */
    public static final float CAROUSEL_X = Menu.bgX + Menu.bgWidth / 2f;
    public static final float CAROUSEL_Y = Menu.titleY - 4 - LayoutConstants.gapHuge / 2f;
    public static final float NAME_Y = CAROUSEL_Y - 4 - LayoutConstants.gapHuge / 2f - 64;

    public enum State {
        CHOOSE,
        PLACE
    }

    /**
     * The unit taken from game.getSelectedUnit on show. Its position seeds placement, and buildAt
     * is called on it.
     */
    private Unit selectedBuilding;
    private Building buildingToCreate;

    /**
     * The cost tabs share one row, one cell below the name, ordered food, wood, gold, stone from
     * left to right. Each tab edge is 20 px from the carousel centre, so wood and gold are 40 px
     * apart. Food is 40 px left of wood, and stone is 40 px right of gold.
     */
    public static final float WOOD_X = CAROUSEL_X - LayoutConstants.tabSize[0] - 20;
    public static final float WOOD_Y = NAME_Y - LayoutConstants.cellSize;
    public static final float FOOD_X = WOOD_X - 40 - LayoutConstants.tabSize[0];
    public static final float FOOD_Y = WOOD_Y;
    public static final float GOLD_X = CAROUSEL_X + 20;
    public static final float GOLD_Y = FOOD_Y;
    public static final float STONE_X = GOLD_X + LayoutConstants.tabSize[0] + 40;
    public static final float STONE_Y = GOLD_Y;

    /**
     * The description box starts 8 px above the large list buttons and stops 8 px below the cost
     * row, so its height shrinks if either one moves.
     */
    public static final float DESCRIPTION_Y = Menu.listY + LayoutConstants.optionLargeSize[1] + 8f;
    public static final float DESCRIPTION_HEIGHT = STONE_Y - DESCRIPTION_Y - 8f;

    public static final float DESCRIPTION_WIDTH = Menu.innerWidth;
    public static final float DESCRIPTION_X = Menu.bgX + Menu.bgWidth / 2 - DESCRIPTION_WIDTH / 2;

    /**
     * The create and rotate buttons share the same x. Rotate is stacked one spacing plus 8 px
     * above the bottom, while create sits at y 4.
     */
    public static final float CREATE_X = Layout.getScreenWidth() - 4 - LayoutConstants.spacing;
    public static final float ROTATE_X = Layout.getScreenWidth() - 4 - LayoutConstants.spacing;
    public static final float ROTATE_Y = 4 + LayoutConstants.spacing + 4;

    private Carousel buildingList;
    /**
     * Holds the result of the last map check. It changes only in placeAtCursor and on ROTATE, so
     * it goes stale if the building changes in any other way.
     */
    private boolean canPlace;

    /**
     * CHOOSE is set on show and PLACE on OK. renderContent draws the dialog only in CHOOSE, and
     * renderPlacement draws the preview only in PLACE.
     */
    private State state;

    private IconButton closeButton;
    private TextButton okButton;
    private LargeButton cancelButton;
    private LargeButton createButton;
    private LargeButton rotateButton;
    private GameController game;

    /**
     * Every widget is built once here. Which ones are on screen depends on state: onShow and
     * onAction add and remove them, and onHide removes them all.
     */
    public CreateBuildingScreen(GameController game) {
        super(ScreenType.CREATE_BUILDING,
                game.getStage(),
                game.getAssets());

        setStage(game.getMenu());
        this.game = game;

        skin = game.getAssets();
        closeButton = new IconButton(closeX, closeY, this, UiElement.ElementAction.CLOSE, skin, skin.barClose);
        okButton = new TextButton(listX, listY, this, UiElement.ElementAction.OK, skin, skin.stringBundle.get("create_building.create"));
        cancelButton = new LargeButton(4, 4, this, UiElement.ElementAction.CANCEL, skin, skin.buttonCancel);
        createButton = new LargeButton(
                CREATE_X,
                4,
                this,
                UiElement.ElementAction.CREATE,
                skin,
                skin.buttonOk);
        rotateButton = new LargeButton(ROTATE_X,
                ROTATE_Y,
                this,
                UiElement.ElementAction.ROTATE,
                skin,
                skin.buttonRetry);
        buildingList = new Carousel(skin,
                new Vector2(CAROUSEL_X, CAROUSEL_Y),
                this,
                Carousel.Kind.BUILDINGS,
                "",
                Menu.bgWidth - 36,
                this.game);
    }

    /**
     * Clears both building references and removes the widgets of both stages, so the next onShow
     * starts again from the CHOOSE set.
     */
    @Override
    public void onHide() {
        this.selectedBuilding = null;
        this.buildingToCreate = null;

        removeElement(okButton);
        removeElement(closeButton);
        removeElement(cancelButton);
        removeElement(createButton);
        removeElement(rotateButton);
        removeActor(buildingList);
    }

    @Override
    protected void renderContent(SpriteBatch batch) {
        batch.draw(skin.pauseBackground, 0, 0, Layout.getScreenWidth(), Layout.getScreenHeight());

        // Affordability is checked again every frame, so the OK button follows changes in the
        // player's stock while the dialog is open. The check uses buildingToCreate, but the name,
        // costs and description below read the carousel's current selection directly.
        if (state == State.CHOOSE) {
            if (game.getLocalPlayer().canAfford(buildingToCreate.getCosts()))
                okButton.enable();
            else
                okButton.disable();

            renderDialog(batch, skin.stringBundle.get("layout.create_building"));

            renderTrack(batch, leftX, DESCRIPTION_Y, NAME_Y + 64 - DESCRIPTION_Y);
            TextDraw.drawTextLeft(batch, skin.titleFont, skin.stringBundle.get(buildingList.getSelectedBuilding().getNameKey()), leftX, NAME_Y, innerWidth, 64);
            renderUnitStat(batch, FOOD_X, FOOD_Y, game.getLocalPlayer(), Resource.Item.FOOD, buildingList.getSelectedBuilding().getCostOf(Resource.Item.FOOD));
            renderUnitStat(batch, WOOD_X, WOOD_Y, game.getLocalPlayer(), Resource.Item.WOOD, buildingList.getSelectedBuilding().getCostOf(Resource.Item.WOOD));
            renderUnitStat(batch, GOLD_X, GOLD_Y, game.getLocalPlayer(), Resource.Item.GOLD, buildingList.getSelectedBuilding().getCostOf(Resource.Item.GOLD));
            renderUnitStat(batch, STONE_X, STONE_Y, game.getLocalPlayer(), Resource.Item.STONE, buildingList.getSelectedBuilding().getCostOf(Resource.Item.STONE));

            TextDraw.drawTextLeft(batch, skin.subtitleFont, skin.stringBundle.get(buildingList.getSelectedBuilding().getDescriptionKey()), DESCRIPTION_X, DESCRIPTION_Y, DESCRIPTION_WIDTH, DESCRIPTION_HEIGHT);
         }
    }

    @Override
    public void onShow() {
        this.selectedBuilding = game.getSelectedUnit();

        addElement(okButton);
        addElement(closeButton);
        addActor(buildingList);

        state = State.CHOOSE;
        // Seeds buildingToCreate from the carousel, so the first CHOOSE frame has costs to check.
        setBuilding(buildingList.getSelectedBuilding());
    }

    public void setBuilding(Building building) {
        buildingToCreate = building;
        System.out.println("Building to create : " + building);
    }

    public void placeAtCursor(Vector2 cursor) {
        float x;
        float y;

        // Even footprints snap to tile corners, odd ones to tile centres (32px tiles)
        if (Math.max(buildingToCreate.getType().width, buildingToCreate.getType().height) % 2 == 0) {
            // Worked example for an even footprint of 2 with cursor x 50: (50+16)/32 truncates to
            // 2, giving 64, the nearest grid line. For an odd footprint of 3 and the same cursor,
            // 50/32 gives 1, so x becomes 32+16=48, the centre of the tile under the cursor.
            x = (int)(cursor.x + 16) / 32;
            y = (int)(cursor.y + 16) / 32;
            x = x * 32;
            y = y * 32;
        }
        else {
            x = (int)(cursor.x) / 32;
            y = (int)(cursor.y) / 32;
            x = x * 32 + 16;
            y = y * 32 + 16;
        }

        // The position must be set before the map check, and the check must run before the button
        // refresh, because the button reads canPlace.
        buildingToCreate.setPosition(new Vector2(x, y));
        canPlace = game.getMap().canPlace(buildingToCreate);
        updateCreateButton();
    }

    /**
     * Runs its own begin and end on the batch, so it must be called while the batch is not already
     * drawing; libGDX throws otherwise. The camera's projection puts the preview in world
     * coordinates rather than screen coordinates.
     */
    public void renderPlacement(SpriteBatch batch, Camera camera) {
        if (!visible)
            return;

        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        if (state == State.PLACE) {
           // The preview is tinted green when the spot is free and red when it is blocked, both at
           // 30% alpha.
           if (canPlace)
               batch.setColor(75f / 255f, 255f / 255f, 42f / 255f, 0.3f);
           else
               batch.setColor(255f / 255f, 45f / 255f, 45f / 255f, 0.3f);

            buildingToCreate.drawFinished(batch);
            // Resets the tint to opaque white so later draws with this batch are not coloured.
            batch.setColor(1, 1, 1, 1f);
        }
        batch.end();
    }

    public void onAction(UiElement el) {
        switch (el.getAction()) {
            // The building is added only when placement is allowed. buildAt receives the result of
            // copyBuilding rather than the preview object, which onHide drops.
            case CREATE:
                if (canPlace()) {
                    Building added = game.copyBuilding(buildingToCreate);
                    selectedBuilding.buildAt(added);
                }
                // falls through: the screen closes after creating
            case CLOSE:
            case CANCEL:
                this.hide();
                game.start();
                break;
            case OK:
                // Seeds the preview at the selected unit's position. That also computes canPlace
                // and sets the create button's state before the first placement frame.
                game.beginPlacement();
                state = State.PLACE;

                removeElement(closeButton);
                removeElement(okButton);
                removeActor(buildingList);

                addElement(cancelButton);
                addElement(createButton);
                addElement(rotateButton);

                placeAtCursor(selectedBuilding.getPosition());
                break;
            case ROTATE:
                // Rotates in place and checks the map again at the same position.
                buildingToCreate.rotate();
                canPlace = game.getMap().canPlace(buildingToCreate);
                updateCreateButton();
                break;
        }
    }

    public boolean canPlace() {
        // The null guard covers the period after onHide, which clears buildingToCreate.
        return buildingToCreate != null && canPlace;
    }

    public void updateCreateButton() {
        if (canPlace())
            createButton.enable();
        else
            createButton.disable();
    }
}
