/*
 * Owns two orthographic cameras and the single SpriteBatch used for a frame. hudCamera shows the
 * map and is the only camera zoomed and moved; worldCamera stays at screen scale and draws the
 * panels. Every move goes through clampCamera, which keeps hudCamera's centre within the map
 * limits and hides the action buttons. render clears the screen, draws the map and borders with
 * hudCamera, then draws the panels on top; resize rebuilds both cameras and recentres on the local
 * town hall.
 */
package app.board;

import com.badlogic.gdx.graphics.OrthographicCamera;

import com.badlogic.gdx.graphics.GL20;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.math.Rectangle;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.Gdx;

import game.Layout;

import game.Numbers;

import app.game.building.Building;

public class CameraController {

    protected GameController world;

    protected SpriteBatch batch;
    protected OrthographicCamera worldCamera;
    private OrthographicCamera hudCamera;

    /**
     * Both cameras start at screen size with the origin at bottom left; only hudCamera gets the
     * stored zoom.
     */
    public CameraController(GameController world) {

        this.world = world;

        batch = new SpriteBatch();

        worldCamera = new OrthographicCamera(Layout.getScreenWidth(), Layout.getScreenHeight());
        worldCamera.setToOrtho(false, Layout.getScreenWidth(), Layout.getScreenHeight());
        worldCamera.update();

        hudCamera = new OrthographicCamera(Layout.getScreenWidth(), Layout.getScreenHeight());
        hudCamera.setToOrtho(false, Layout.getScreenWidth(), Layout.getScreenHeight());
        hudCamera.update();

        setZoom(Numbers.getZoom());
    }

    /**
     * May return null; renderHud checks this before drawing borders.
     */
    private Rectangle getBounds() {

        return world.getHost().getWorld().getBounds();
    }

    /**
     * Translates first, then pulls the centre back inside the board: y in [0, max height], x in
     * [32 - w/2, w/2 + 32], where w is the board's width, twice its pixel height. With w 2048, x
     * ends between -992 and 1056.
     */
    private void clampCamera(OrthographicCamera camera, float xScreenOffset, float yScreenOffset) {

        float start = 32 - (world.getMap().getMaxViewSize() / 2f);
        float end = (world.getMap().getMaxViewSize() / 2f) + 32;

        float boardYMax = world.getMap().getMaxHeight();

        // The offset is applied first and clamping corrects the result, so an oversized pan ends
        // exactly on the limit rather than being rejected.
        camera.translate(xScreenOffset, yScreenOffset);
        camera.update();

        if (camera.position.y < 0) {

            camera.translate(0, 0 - camera.position.y);
        }

        if (camera.position.y > boardYMax) {

            camera.translate(0, boardYMax - camera.position.y);
        }

        if (camera.position.x < start) {

            camera.translate(start - camera.position.x, 0);
        }

        if (camera.position.x > end) {

            camera.translate(end - camera.position.x, 0);
        }

        camera.update();
        // Runs after every pan or focus, so any camera move dismisses the action buttons.
        world.hideActionButtons();
    }

    /**
     * Focuses on the first TOWN_HALL among the local player's buildings; with none, it focuses on
     * (0, 0), which clampCamera then pulls inside the limits.
     */
    private void centerOnTownHall() {

        Vector2 townHallPos = new Vector2(0, 0);

        for (Building unit : world.getLocalPlayer().getUnits()) {

            if (unit.getType() == Building.BuildingType.TOWN_HALL) {

                townHallPos = GameController.toScreen(unit.getPosition());

                break;
            }
        }

        focusOnPoint(townHallPos);
    }

    /**
     * The stored zoom is multiplied by 0.20: a value of 5 gives 1.0, and a value of 2 gives 0.4,
     * which shows more detail.
     */
    public void setZoom(int zoom) {

        hudCamera.zoom = 0.20f * zoom;
        hudCamera.update();
    }

    public float getViewHeight() {

        return worldCamera.viewportHeight;
    }

    /**
     * Unlike the HUD getters, the viewport is not multiplied by zoom, because worldCamera's zoom
     * is never changed here.
     */
    public float getViewLeft() {

        return getCenterX() - (getViewWidth() / 2f);
    }

    public float getViewBottom() {

        return getCenterY() - (getViewHeight() / 2f);
    }

    public float getCenterX() {

        return worldCamera.position.x;
    }

    public float getCenterY() {

        return worldCamera.position.y;
    }

    public float getViewWidth() {

        return worldCamera.viewportWidth;
    }

    // HUD methods

    public float getHudHeight() {

        return hudCamera.viewportHeight;
    }

    /**
     * With viewport width 1000, zoom 0.4 and centre 500, the visible width is 400 and the left
     * edge is 300.
     */
    public float getHudLeft() {

        return getHudCenterX() - (getScaledHudWidth() / 2f);
    }

    public float getHudBottom() {

        return getHudCenterY() - (getScaledHudHeight() / 2f);
    }

    public float getHudCenterX() {

        return hudCamera.position.x;
    }

    public float getHudCenterY() {

        return hudCamera.position.y;
    }

    public float getHudWidth() {

        return hudCamera.viewportWidth;
    }

    public float getZoom() {

        return hudCamera.zoom;
    }

    public float getScaledHudHeight() {

        return getHudHeight() * hudCamera.zoom;
    }

    public float getScaledHudWidth() {

        return getHudWidth() * hudCamera.zoom;
    }

    /**
     * Input distances are scaled by zoom so the map follows the pointer: a 50-pixel drag at zoom
     * 0.4 moves the camera 20 units.
     */
    public void panBy(float x, float y) {

        float xScreenOffset = x * getZoom();
        float yScreenOffset = y * getZoom();

        clampCamera(hudCamera, xScreenOffset, yScreenOffset);
    }

    public void focusOn(float x, float y) {

        // The offset is truncated toward zero, so a target of 100.7 from centre 0 moves the camera
        // 100 units.
        int xScreenOffset = (int) ((x - hudCamera.position.x));
        int yScreenOffset = (int) ((y - hudCamera.position.y));

        clampCamera(hudCamera, xScreenOffset, yScreenOffset);
    }

    public void focusOnPoint(Vector2 point) {

        int xScreenOffset = (int) ((point.x - hudCamera.position.x));
        int yScreenOffset = (int) ((point.y - hudCamera.position.y));

        clampCamera(hudCamera, xScreenOffset, yScreenOffset);
    }

    /**
     * The map is drawn before the panels so the panels appear on top of it.
     */
    public void render(float deltaTime) {

        Gdx.gl.glClearColor(0.09803922f, 0.09803922f, 0.09803922f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        renderHud(deltaTime);

        renderLayers(deltaTime);
    }

    protected void renderLayers(float deltaTime) {

        world.getHeaderPanel().render(batch, worldCamera);
        world.getBottomPanel().render(batch, worldCamera);
        world.getGodButtonsPanel().render(batch, worldCamera);
        world.getUnitPanel().render(batch, worldCamera);
        world.getActionButtonsPanel().render(batch, worldCamera);
        world.getCreateUnitScreen().render(batch, worldCamera);
        world.getCreateBuildingScreen().render(batch, worldCamera);
        // Building placement is drawn with hudCamera so its preview lines up with map positions,
        // unlike the other panels.
        world.getCreateBuildingScreen().renderPlacement(batch, hudCamera);
        world.getCreateResourceScreen().render(batch, worldCamera);
        world.getCreateTechnologyScreen().render(batch, worldCamera);
        world.getStatsPanel().render(batch, worldCamera);
        world.getMiniMapPanel().render(batch, worldCamera);
        world.getSettingsPanel().render(batch, worldCamera);
        world.getPausePanel().render(batch, worldCamera);
        world.getGameEndPanel().render(batch, worldCamera);
    }

    /**
     * Draws four 4-pixel strips along the inside edges of the world bounds; it must run between
     * batch.begin and batch.end.
     */
    public void drawBorders() {

        batch.draw(world.getAssets().borderFrames[0], getBounds().getX(), getBounds().getY(),
                getBounds().getWidth(), 4);

        batch.draw(world.getAssets().borderFrames[0], getBounds().getX(), getBounds().getY(), 4,
                getBounds().getHeight());

        batch.draw(world.getAssets().borderFrames[0], getBounds().getX(),
                getBounds().getY() + getBounds().getHeight() - 4, getBounds().getWidth(), 4);

        batch.draw(world.getAssets().borderFrames[0], getBounds().getX() + getBounds().getWidth() - 4,
                getBounds().getY(), 4, getBounds().getHeight());
    }

    public void renderHud(float deltaTime) {

        // The projection is set only here, before the map pass.
        batch.setProjectionMatrix(hudCamera.combined);

        batch.begin();

        world.getMap().render(batch, hudCamera);

        if (getBounds() != null) {

            drawBorders();
        }

        batch.end();
    }

    public void resize(int width, int height) {

        // Both cameras are rebuilt, so the previous pan position is lost; zoom is then reapplied
        // and the view recentred.
        worldCamera = new OrthographicCamera(width, height);
        worldCamera.setToOrtho(false, width, height);
        worldCamera.update();

        hudCamera = new OrthographicCamera(width, height);
        hudCamera.setToOrtho(false, width, height);
        hudCamera.update();

        setZoom(Numbers.getZoom());
        centerOnTownHall();
    }
}
