/*
 * Builds and draws a horizontally scrolling, wrap-around strip of choices for a menu screen,
 * chosen by Kind: civilizations, or the buildings, units, resources or technologies tied to the
 * game controller. Each choice is placed twice in a ring of CarouselItem slots spaced itemSize
 * apart, where position 0 is the centre of the strip. Input code calls scrollBy to slide every
 * item, and the items wrap at leftLimit and rightLimit. It then calls refresh, which snaps the
 * items to slots, takes the centred one as selected and passes its value to the listener. For
 * every kind except ARMY, the listener must be the create screen that matches the kind, because
 * refresh casts it to that type.
 */
package app.carousel;

import app.assets.AssetLoader;
import app.board.GameController;
import app.board.Player;
import app.game.building.Building;
import app.ui.create.CreateBuildingScreen;
import app.ui.create.CreateResourceScreen;
import app.ui.create.CreateTechnologyScreen;
import app.ui.create.CreateUnitScreen;
import app.unit.BaseHero;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import game.TextDraw;
import game.technology.Technology;
import game.unit.Unit;

import java.util.ArrayList;

import text.LayoutConstants;
import text.Menu;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import resource.Resource;

public class Carousel {
    public static float defaultSpacing = 32;
    private Vector2 origin;
    private Rectangle bounds;
    private float width;
    private float height;
    /**
     * Decides both which items the constructor builds and which listener cast refresh applies.
     */
    private Kind kind;
    private String title;
    /**
     * Read by each item's draw: while true, the centred item is drawn like any other item rather
     * than with its centred look.
     */
    private boolean paused = false;
    /**
     * Only CarouselRegistry.findCarousel reads this, and it skips disabled carousels.
     */
    private boolean enabled = true;
    /**
     * The entry that refresh last found at position 0. The getSelected methods, selectCurrent and
     * refresh's listener call all read it.
     */
    private CarouselItem selected;
    /**
     * For n values and slot size s, the limits are -n*s and n*s. The ring is therefore 2n*s long,
     * which is exactly the space the 2n entries fill, so spacing is kept when CarouselItem.scroll
     * wraps an item around.
     */
    private float leftLimit;
    private float rightLimit;
    /**
     * Sets both the slot width and the strip height, and must be set before the add methods run,
     * because item positions are multiples of it.
     */
    private float itemSize;
    private AssetLoader assets;
    private Menu listener;

    /**
     * Holds each value twice, in order. The first copies sit at negative positions and the second
     * copies start at 0.
     */
    private ArrayList<CarouselItem> entries = new ArrayList<>();

    public static enum Kind {
        ARMY,
        BUILDINGS,
        UNITS,
        RESOURCES,
        BLACKSMITH
    }
    public Carousel(AssetLoader assets, Vector2 origin, Menu listener, Kind kind, String title, float width, GameController controller) {
        this.assets = assets;
        this.origin = origin;
        this.listener = listener;
        this.kind = kind;
        this.title = title;
        this.width = width;

        // Only ARMY uses the smaller gap. It is also the only kind that refresh reports to no
        // listener.
        switch(kind) {
            case ARMY:
                itemSize = LayoutConstants.gap;
                addItems(Player.Civilization.values(), assets.arrowFrames1, assets.arrowFrames2);
                break;
            case BUILDINGS:
                itemSize = LayoutConstants.gapHuge;
                addBuildingItems(controller);
                break;
            case UNITS:
                itemSize = LayoutConstants.gapHuge;
                addUnitItems(controller);
                break;
            case RESOURCES:
                itemSize = LayoutConstants.gapHuge;
                addResourceItems(controller);
                break;
            case BLACKSMITH:
                itemSize = LayoutConstants.gapHuge;
                addBlacksmithItems(controller);
                break;
        }

        // The strip is one slot high. bounds is centred on origin and computed once here, while
        // getX and getY read origin on every call.
        height = itemSize;
        bounds = new Rectangle(origin.x - width/2, origin.y - height/2, width, height);
        // This first refresh selects the entry at position 0, which is the second copy of the
        // first value, and tells the listener about it.
        refresh();
        System.out.println("LEFT LIMIT " + leftLimit);
        System.out.println("RIGHT LIMIT " + rightLimit);
    }

    /**
     * i runs from 0 to 2n-1, the value index j is i mod n, and the position is (i - n) * itemSize.
     * With n = 3 and itemSize 10, positions run -30 to 20, leftLimit is -30 and rightLimit is 20 +
     * 10 = 30. Both texture arrays are indexed by j, so each needs at least n elements. An empty
     * values array makes entries.get(0) throw.
     */
    private void addItems(Object[] values, TextureRegion[] iconTextures, TextureRegion[] selectedTextures) {
        for (int i = 0; i < values.length * 2; i++) {
            int j = i % values.length;
            System.out.println(i + " => " + values[j] + " => " + (i - values.length) * itemSize);
            entries.add(new CarouselItem(this, (i - values.length) * itemSize, itemSize, values[j], iconTextures[j], selectedTextures[j], false));
        }
        leftLimit = entries.get(0).getPosition();
        rightLimit = entries.get(entries.size() - 1).getPosition() + itemSize;
    }

    /**
     * Uses the same ring layout over the selected building's technologies. An entry starts
     * selected when the local player owns that upgrade or has it pending. The first two elements
     * of getCosts() become the item's icon and iconSelected.
     */
    private void addBlacksmithItems(GameController controller) {
        ArrayList<Technology> values = controller.getSelectedBuilding().getCarriers();
        for (int i = 0; i < values.size() * 2; i++) {
            int j = i % values.size();
            boolean selected = controller.getLocalPlayer().ownsUpgrade(values.get(j)) || controller.getLocalPlayer().hasPendingUpgrade(values.get(j));
            entries.add(new CarouselItem(this, (i - values.size()) * itemSize, itemSize,
                    values.get(j), values.get(j).getCosts()[0], values.get(j).getCosts()[1], selected));

        }
        leftLimit = entries.get(0).getPosition();
        rightLimit = entries.get(entries.size() - 1).getPosition() + itemSize;
    }

    /**
     * Creates one new Building at (0, 0) for the local player for each of the sixteen listed
     * types, which gives thirty-two entries. None starts selected, and each uses its first two
     * sprites as icons.
     */
    private void addBuildingItems(GameController controller) {
        ArrayList<Building> values = new ArrayList<>();
        values.add(Building.createNew(controller.getMap(), controller.getLocalPlayer(), new Vector2(0, 0), Building.BuildingType.HOUSE));
        values.add(Building.createNew(controller.getMap(), controller.getLocalPlayer(), new Vector2(0, 0), Building.BuildingType.FARM));
        values.add(Building.createNew(controller.getMap(), controller.getLocalPlayer(), new Vector2(0, 0), Building.BuildingType.LUMBERMILL));
        values.add(Building.createNew(controller.getMap(), controller.getLocalPlayer(), new Vector2(0, 0), Building.BuildingType.GOLDFOUNDRY));
        values.add(Building.createNew(controller.getMap(), controller.getLocalPlayer(), new Vector2(0, 0), Building.BuildingType.STONEMASON));
        values.add(Building.createNew(controller.getMap(), controller.getLocalPlayer(), new Vector2(0, 0), Building.BuildingType.FIELD));
        values.add(Building.createNew(controller.getMap(), controller.getLocalPlayer(), new Vector2(0, 0), Building.BuildingType.WALL));
        values.add(Building.createNew(controller.getMap(), controller.getLocalPlayer(), new Vector2(0, 0), Building.BuildingType.GATE));
        values.add(Building.createNew(controller.getMap(), controller.getLocalPlayer(), new Vector2(0, 0), Building.BuildingType.WELL));
        values.add(Building.createNew(controller.getMap(), controller.getLocalPlayer(), new Vector2(0, 0), Building.BuildingType.TOWER));
        values.add(Building.createNew(controller.getMap(), controller.getLocalPlayer(), new Vector2(0, 0), Building.BuildingType.BARRACK));
        values.add(Building.createNew(controller.getMap(), controller.getLocalPlayer(), new Vector2(0, 0), Building.BuildingType.STABLE));
        values.add(Building.createNew(controller.getMap(), controller.getLocalPlayer(), new Vector2(0, 0), Building.BuildingType.SIEGE_WORKSHOP));
        values.add(Building.createNew(controller.getMap(), controller.getLocalPlayer(), new Vector2(0, 0), Building.BuildingType.TEMPLE));
        values.add(Building.createNew(controller.getMap(), controller.getLocalPlayer(), new Vector2(0, 0), Building.BuildingType.BLACKSMITH));
        values.add(Building.createNew(controller.getMap(), controller.getLocalPlayer(), new Vector2(0, 0), Building.BuildingType.TOWN_HALL));

        for (int i = 0; i < values.size() * 2; i++) {
            int j = i % values.size();
            boolean selected = false;
            entries.add(new CarouselItem(this, (i - values.size()) * itemSize, itemSize, values.get(j), values.get(j).getSprites()[0], values.get(j).getSprites()[1], selected));

        }
        leftLimit = entries.get(0).getPosition();
        rightLimit = entries.get(entries.size() - 1).getPosition() + itemSize;
    }

    /**
     * rightLimit adds the last entry's getSize(), which here equals itemSize, so the limits follow
     * the same rule as the other kinds.
     */
    private void addResourceItems(GameController controller) {
        ArrayList<Resource> values = controller.getSelectedBuilding().getResources();
        for (int i = 0; i < values.size() * 2; i++) {
            int j = i % values.size();
            entries.add(new CarouselItem(this, (i - values.size()) * itemSize, itemSize, values.get(j), values.get(j).getSprites()[0], values.get(j).getSprites()[1], false));

        }
        leftLimit = entries.get(0).getPosition();
        rightLimit = entries.get(entries.size() - 1).getPosition() + entries.get(entries.size() - 1).getSize();
    }

    /**
     * Builds CarouselSpriteItem slots over the selected building's units. A hero entry starts
     * selected when the local player has that building type or has it under construction.
     */
    private void addUnitItems(GameController controller) {
        ArrayList<Unit> values = controller.getSelectedBuilding().getUnits();
        // A single unit is appended four more times, so the ring holds ten entries of that unit
        // instead of two. An empty list still throws at entries.get(0).
        if(values.size() == 1) {
            values.add(values.get(0));
            values.add(values.get(0));
            values.add(values.get(0));
            values.add(values.get(0));
        }
        for (int i = 0; i < values.size() * 2; i++) {
            int j = i % values.size();
            boolean selected = false;
            if(values.get(j).isHero()) {
                selected = controller.getLocalPlayer().hasBuildingType((BaseHero) values.get(j)) || controller.getLocalPlayer().isUnderConstruction((BaseHero) values.get(j));
            }
            entries.add(new CarouselSpriteItem(this, (i - values.size()) * itemSize, itemSize, values.get(j), selected));

        }
        leftLimit = entries.get(0).getPosition();
        rightLimit = entries.get(entries.size() - 1).getPosition() + itemSize;
    }

    /**
     * Calls refresh so that items snap to slots and the listener is told the current centred value
     * again.
     */
    public void resume() {
        paused = false;
        refresh();
    }

    /**
     * Items are drawn first. The title is then drawn left-aligned at the top edge of the strip,
     * getY() + height.
     */
    public void draw(SpriteBatch batch) {
        for (CarouselItem item : entries) {
            item.draw(batch);
        }

        // draw header
        TextDraw.drawTextLeft(batch, assets.largeFont, title, getX(), getY() + height, width, defaultSpacing);
    }

    /**
     * Only sets the flag; scrollBy still moves the items while paused.
     */
    public void pause() {
        paused = true;
    }

    public void disable() {
        enabled = false;
    }

    public void enable() {
        enabled = true;
    }

    /**
     * Marks every entry whose value equals the centred one. That covers both copies in the ring,
     * or all ten for a padded single unit. selected must already be set.
     */
    public void selectCurrent() {
        for (CarouselItem item : entries) {
            if(item.getItem().equals(selected.getItem())) {
                item.select();
            }
        }
    }

    /**
     * Order matters here. layout snaps positions to exact multiples of itemSize, so the exact
     * position == 0 test in isAtCenter can match. If several entries sit at 0 the last one wins,
     * and if none does, selected keeps its earlier value.
     */
    public void refresh() {
        for (CarouselItem item : entries) {
            item.layout();
        }
        for (CarouselItem item : entries) {
            if (item.isAtCenter()) {
                selected = item;
            }
        }
        // There is no ARMY branch. Every other kind casts listener to its matching create screen,
        // and any other Menu type throws ClassCastException.
        if (kind == Carousel.Kind.BUILDINGS) {
            ((CreateBuildingScreen) listener).setBuilding(getSelectedBuilding());
        } else if (kind == Carousel.Kind.UNITS) {
            ((CreateUnitScreen) listener).setUnit(getSelectedUnit(), selected.isSelected());
        } else if (kind == Kind.RESOURCES) {
            ((CreateResourceScreen) listener).setResource(getSelectedResource());
        } else if (kind == Carousel.Kind.BLACKSMITH) {
            ((CreateTechnologyScreen) listener).setTechnology(getSelectedBlacksmith(), selected.isSelected());
        }
    }

    public AssetLoader getAssets() {
        return assets;
    }

    public float getLeftLimit() {
        return leftLimit;
    }

    /**
     * The item position at which an item's left edge meets the strip's left edge. With width 300
     * and itemSize 60 it is -150 + 30 = -120.
     */
    public float getScrollStart() {
        return -width / 2 + itemSize / 2;
    }

    public int getItemCount() {
        return entries.size();
    }

    /**
     * The left edge of the strip on screen.
     */
    public float getX() { return origin.x - width / 2; }

    public float getY() {
        return origin.y - height / 2;
    }

    public float getRightLimit() {
        return rightLimit;
    }

    /**
     * The item position at which an item's left edge reaches the strip's right edge. With width
     * 300 and itemSize 60 it is 150 + 30 = 180.
     */
    public float getScrollEnd() {
        return width / 2 + itemSize / 2;
    }

    /**
     * Each getSelected method casts the centred value, so the caller must use the one that matches
     * kind.
     */
    public Building getSelectedBuilding() {
        return (Building) selected.getItem();
    }
    public Resource getSelectedResource() {
        return (Resource) selected.getItem();
    }

    public Technology getSelectedBlacksmith() {
        return (Technology) selected.getItem();
    }

    public Unit getSelectedUnit() {
        return (Unit) selected.getItem();
    }

    public float getWidth() {
        return width;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean containsPoint(Vector2 point) {
        return bounds.contains(point);
    }

    /**
     * Moves every entry by v with wrap-around. Nothing is snapped and selected does not change
     * until refresh.
     */
    public void scrollBy(float v) {
        for (CarouselItem item : entries) {
            item.scroll(v);
        }
    }
}
