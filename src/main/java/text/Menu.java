/*
 * Base for overlay menus. Each subclass supplies renderContent, onShow and onHide, while this
 * class tracks the UI elements and carousels it registers so it can draw, enable and disable them
 * together. Elements go into both the shared ElementList and a local list, and carousels into both
 * the CarouselRegistry and a local list. Adding and removing must therefore go through these
 * helpers to keep both sides matching. show and hide change visible only on a real transition, and
 * render draws nothing while the menu is hidden.
 */
package text;

import app.assets.AssetLoader;
import app.board.Player;
import app.carousel.Carousel;
import app.carousel.CarouselRegistry;

import com.badlogic.gdx.graphics.OrthographicCamera;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.Layout;
import game.TextDraw;

import game.unit.Unit;

import ui.widget.ElementList;
import ui.widget.UiElement;

import resource.Resource;

import java.util.ArrayList;

public abstract class Menu {

    /**
     * The dialog box is 1080 by 720, centred on the screen. On a 1280x720 screen, bgX = 640 - 540
     * = 100 and bgY = 360 - 360 = 0. These are static finals, so they keep the screen size from
     * class load and do not follow a resize.
     */
    public static final float bgWidth = LayoutConstants.designSize[0];
    public static final float bgHeight = LayoutConstants.designSize[1];
    public static final float bgX = Layout.getHalfScreenWidth() - bgWidth / 2.0F;
    public static final float bgY = Layout.getHalfScreenHeight() - bgHeight / 2.0F;
    /**
     * Offsets from the box corners. With bgX 100 and bgY 0, the title sits at (220, 630) and the
     * close spot at (1090, 630).
     */
    public static final float titleX = bgX + 120f;
    public static final float titleY = bgY + bgHeight - 90f;
    public static final float closeX = bgX + bgWidth - 90f;
    public static final float closeY = bgY + bgHeight - 90f;
    /**
     * Centres a list of optionLargeSize width (320) in the box: 100 + 540 - 160 = 480.
     */
    public static final float listX = bgX + bgWidth / 2.0F - LayoutConstants.optionLargeSize[0] / 2.0F;
    public static final float listY = bgY + 24f;
    /**
     * Tab width minus tab height, 160 - 64 = 96. This is the text room beside the square icon in
     * the stat boxes.
     */
    public static final float itemWidth = (LayoutConstants.tabSize[0] - LayoutConstants.tabSize[1]);
    public static final float leftX = bgX + 40f;
    /**
     * The box width less 40 on each side, which is 1000 for the design size; it matches leftX's
     * inset.
     */
    public static final float innerWidth = bgWidth - 80f;

    public enum ScreenType {
        MAIN,
        NEW_GAME,
        EDIT_PLAYER,
        EDIT_WORLD,
        MAP_TYPE,
        RESUME_GAME,
        ABOUT,
        TOP,
        MINIMAP,
        STATS,
        SETTINGS,
        GAME_END,
        GOD,
        SELECTED,
        PAUSE,
        CREATE_BUILDING,
        CREATE_UNIT,
        CREATE_RESOURCE,
        CREATE_TECHNOLOGY,
        FLOATING,
        BOTTOM,
        DELETE_SAVE,
        TUTORIAL_INSTRUCTIONS,
        TUTORIAL_START,
        TUTORIAL_END
    }

    private ScreenType screenType;
    private ElementList layer;
    private CarouselRegistry stage;
    protected AssetLoader skin;

    /**
     * Only what this menu added, so pause, resume and render touch its own items and not others
     * sharing the layer or registry.
     */
    private ArrayList<UiElement> elements;
    private ArrayList<Carousel> actors;

    protected boolean visible;

    public Menu(ScreenType screenType, ElementList layer, AssetLoader skin) {
        this.screenType = screenType;
        this.layer = layer;
        this.skin = skin;
        this.elements = new ArrayList<>();
        this.actors = new ArrayList<>();
    }

    public void setStage(CarouselRegistry stage) {
        this.stage = stage;
    }

    /**
     * Elements are skipped when layer is null, and carousels until setStage has been called.
     */
    public void pauseElements() {
        if (layer != null) {
            for (UiElement e : elements) {
                e.disable();
            }
        }
        if (stage != null) {
            for (Carousel a : actors) {
                a.disable();
            }
        }
    }

    public void resumeElements() {
        if (layer != null) {
            for (UiElement e : elements) {
                e.enable();
            }
        }
        if (stage != null) {
            for (Carousel a : actors) {
                a.enable();
            }
        }
    }

    public ScreenType getScreenType() {
        return screenType;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Calling show twice runs onShow once, and hide mirrors this, so the hooks see only real
     * transitions.
     */
    public void show() {
        if (!isVisible()) {
            visible = true;
            onShow();
        }
    }

    protected abstract void onShow();

    public void hide() {
        if (isVisible()) {
            visible = false;
            onHide();
        }
    }

    protected abstract void onHide();

    protected void addElement(UiElement e) {
        layer.addElement(e);
        elements.add(e);
    }

    protected void addElements(ArrayList<UiElement> items) {
        layer.addElements(items);
        elements.addAll(items);
    }

    protected void removeElement(UiElement e) {
        layer.removeElement(e);
        elements.remove(e);
    }

    protected void removeElements(ArrayList<UiElement> items) {
        layer.removeElements(items);
        elements.removeAll(items);
    }

    /**
     * setStage must be called first. With stage still null, this throws before the carousel is
     * recorded.
     */
    protected void addActor(Carousel a) {
        stage.addCarousel(a);
        actors.add(a);
    }

    protected void removeActor(Carousel a) {
        stage.removeCarousel(a);
        actors.remove(a);
    }

    /**
     * Opens and closes its own batch pass, so the caller must not be inside begin/end. Drawing
     * order puts the content at the back, then the elements, then the carousels on top.
     */
    public void render(SpriteBatch batch, OrthographicCamera camera) {
        if (visible) {
            batch.setProjectionMatrix(camera.combined);
            batch.begin();
            renderContent(batch);
            for (UiElement e : elements) {
                e.draw(batch);
            }
            for (Carousel a : actors) {
                a.draw(batch);
            }
            batch.end();
        }
    }

    /**
     * Dims the whole screen, draws the box and title plate, then writes the title in hudFont.
     * renderPanel does the same with largeFont.
     */
    protected void renderDialog(SpriteBatch batch, String title) {
        batch.draw(skin.pauseBackground, 0.0f, 0.0f, Layout.getScreenWidth(), Layout.getScreenHeight());
        batch.draw(skin.pauseCenter, bgX, bgY, bgWidth, bgHeight);
        batch.draw(skin.pauseTitle, titleX, titleY, LayoutConstants.titleSize[0], LayoutConstants.titleSize[1]);
        TextDraw.drawTextLeft(batch, skin.hudFont, title, titleX, titleY, LayoutConstants.titleSize[0], LayoutConstants.titleSize[1]);
    }

    protected void renderPanel(SpriteBatch batch, String title) {
        batch.draw(skin.pauseBackground, 0.0f, 0.0f, Layout.getScreenWidth(), Layout.getScreenHeight());
        batch.draw(skin.pauseCenter, bgX, bgY, bgWidth, bgHeight);
        batch.draw(skin.pauseTitle, titleX, titleY, LayoutConstants.titleSize[0], LayoutConstants.titleSize[1]);
        TextDraw.drawTextLeft(batch, skin.largeFont, title, titleX, titleY, LayoutConstants.titleSize[0], LayoutConstants.titleSize[1]);
    }

    /**
     * The frame is 2 px larger than the area on each side, so it sits just around it.
     */
    protected void renderFrame(SpriteBatch batch, float x, float y, float w, float h) {
        batch.draw(skin.borderFrames[0], x - 2, y - 2, w + 4, h + 4);
    }

    /**
     * Three slices stacked upward: a 35 px bottom cap, a stretched middle of h - 70, and a 35 px
     * top cap. For example, h = 200 gives a 130 px middle starting at y + 35. An h below 70 gives
     * the middle a negative height.
     */
    protected void renderTrack(SpriteBatch batch, float x, float y, float h) {
        batch.draw(skin.cloudFrames[2], x, y, innerWidth, 35f);
        batch.draw(skin.cloudFrames[1], x, y + 35f, innerWidth, h - 70f);
        batch.draw(skin.cloudFrames[0], x, y + h - 35f, innerWidth, 35f);
    }

    /**
     * Same as renderTrack but without the top cap; the body fills the remaining h - 35.
     */
    protected void renderHeaderBox(SpriteBatch batch, float x, float y, float h) {
        batch.draw(skin.cloudFrames[2], x, y, innerWidth, 35f);
        batch.draw(skin.cloudFrames[1], x, y + 35f, innerWidth, h - 35f);
    }

    protected abstract void renderContent(SpriteBatch spriteBatch);

    /**
     * Draws a tab-sized backing with a square icon at its left. The housing text starts 8 px
     * inside the icon's right edge. It uses subtitleFont when the owner has housing for the unit,
     * and textFont otherwise.
     */
    protected void renderPlayerStat(SpriteBatch batch, float x, float y, Unit entity) {
        batch.draw(skin.bgRock, x, y, LayoutConstants.tabSize[0], LayoutConstants.tabSize[1]);
        batch.draw(skin.resourceFrames1[4], x, y, LayoutConstants.tabSize[1], LayoutConstants.tabSize[1]);
        if (entity.getOwner().hasHousingFor(entity)) {
            TextDraw.drawTextLeft(batch, skin.subtitleFont, "" + entity.getType().getHousing(), x + LayoutConstants.tabSize[1] - 8, y, itemWidth, LayoutConstants.tabSize[1]);
        } else {
            TextDraw.drawTextLeft(batch, skin.textFont, "" + entity.getType().getHousing(), x + LayoutConstants.tabSize[1] - 8, y, itemWidth, LayoutConstants.tabSize[1]);
        }
    }

    protected void renderUnitStat(SpriteBatch batch, float x, float y, Player entity, Resource.Item resource, int cost) {
        batch.draw(skin.bgRock, x, y, LayoutConstants.tabSize[0], LayoutConstants.tabSize[1]);
        // The icon index is tier - 1, so tier 1 maps to resourceFrames1[0] and tier must be at
        // least 1.
        batch.draw(skin.resourceFrames1[resource.getTier() - 1], x, y, LayoutConstants.tabSize[1], LayoutConstants.tabSize[1]);
        // The font shows whether the player holds at least cost of this resource.
        if (entity.hasEnoughResource(resource, cost)) {
            TextDraw.drawTextLeft(batch, skin.subtitleFont, "" + cost, x + LayoutConstants.tabSize[1] - 8, y, itemWidth, LayoutConstants.tabSize[1]);
        } else {
            TextDraw.drawTextLeft(batch, skin.textFont, "" + cost, x + LayoutConstants.tabSize[1] - 8, y, itemWidth, LayoutConstants.tabSize[1]);
        }
    }

}
