/*
 * Shows an animated waiting scene while the game data finishes loading, then hands the world,
 * players and slot to game.startGame. The constructor builds a full-screen camera and batch,
 * starts a timer that cycles frame through 0 to 5, gives AI players the world, and queues world
 * and player textures. render polls getGameData().update() every frame. Once that reports true, it
 * disposes the renderers, stops the timer and starts the game; until then it draws the scene.
 * frame is the only state shared between the timer task and renderScene, which uses it to pick the
 * highlighted marker.
 */
package game;

import com.badlogic.gdx.graphics.OrthographicCamera;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import game.map.World;

import app.board.Player;

import ai.AiPlayer;

import text.LayoutConstants;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import com.badlogic.gdx.utils.Timer;

/**
 * Loading screen: shown while world/player assets are loading before a game starts.
 */
public class LoadingScreen implements Screen {

    private Numbers game;
    private World world;
    private ArrayList<Player> entities;
    private int slot;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    /**
     * Total seconds shown so far; it chooses the background animation's key frame.
     */
    private float elapsed = 0;
    /**
     * Index of the highlighted marker, 0 to 5. The timer task writes it and renderScene reads it.
     */
    private int frame = 0;
    /**
     * Kept so the timer can be cancelled when loading completes.
     */
    private Timer.Task frameTimer;

    public LoadingScreen(Numbers game, World world, ArrayList<Player> entities, int slot) {
        this.game = game;
        this.world = world;
        this.entities = entities;
        this.slot = slot;

        // y-up camera with its origin at the bottom left, sized to the screen at construction.
        // resize is empty, so a later size change is not picked up.
        this.camera = new OrthographicCamera(Layout.getScreenWidth(), Layout.getScreenHeight());
        this.camera.setToOrtho(false, Layout.getScreenWidth(), Layout.getScreenHeight());
        this.camera.update();

        this.batch = new SpriteBatch();
        this.batch.setProjectionMatrix(camera.combined);

        frameTimer = new Timer.Task() {
            @Override
            public void run() {
                frame = (frame + 1) % 6;
            }
        };
        // The first run is immediate, then one every 0.2 s, so a full cycle of six markers takes
        // 1.2 s.
        Timer.schedule(frameTimer, 0, 0.2f);

        for (Player entity : this.entities) {
            // The cast needs every player reporting isAi() to be an AiPlayer.
            if (entity.isAi()) {
                ((AiPlayer) entity).setMap(this.world);
            }
        }

        // Runs last, after the AI players already hold the world.
        loadAssets();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void render(float delta) {
        elapsed += delta;
        if (game.getGameData().update()) {
            // Renderers and player resources are released before the same world and list are
            // passed to startGame.
            disposeEntities();
            if (frameTimer != null) frameTimer.cancel();
            game.startGame(world, entities, slot);
            // Returning skips renderScene for the frame in which loading finished.
            return;
        }
        renderScene();
    }

    @Override
    public void show() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        // Frees only the batch; the timer is cancelled on the completion path alone.
        batch.dispose();
    }

    private void disposeEntities() {
        world.disposeRenderers();
        for (Player entity : entities) {
            entity.dispose();
        }
    }

    private void loadAssets() {
        System.out.println("Load world assets");
        world.initRenderers(game.getGameData());
        System.out.println("Load player assets");
        for (Player entity : entities) {
            entity.initTextures(game.getGameData());
        }
    }

    private void renderScene() {
        Gdx.gl.glClearColor(LayoutConstants.tintRed, LayoutConstants.tintGreen, LayoutConstants.tintBlue, 1f);
        Gdx.gl.glClear(16384);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // The animated background fills the centered square view, whose width and height both
        // equal the screen height.
        batch.draw(game.getAssets().backgroundAnimation.getKeyFrame(elapsed), Layout.getOffsetX(), Layout.getViewOffsetY(), Layout.getViewHeightScaled(), Layout.getViewHeight());

        float canvasX = 0.0f;
        float canvasY = 0.0f;
        float canvasWidth = (float) Layout.getScreenWidth();
        float canvasHeight = (float) Layout.getScreenHeight();

        // Drawn after the background, so this full-screen tile lies on top of it.
        batch.draw(game.getAssets().backgroundTileFrames[6], canvasX, canvasY, canvasWidth, canvasHeight);
        // The text box is one line high and full width, placed one line height above the vertical
        // centre.
        TextDraw.drawTextLeft(batch, game.getAssets().hudFont, game.getAssets().stringBundle.get("game.launch"), 0.0f, ((float) Layout.getScreenHeight()) / 2.0F + game.getAssets().hudFont.getLineHeight(), (float) Layout.getScreenWidth(), game.getAssets().hudFont.getLineHeight());

        // Six markers 48 px apart, the first 144 px left of centre. On a 1280-wide screen they
        // start at x = 496, 544, ..., 736, drawn at the region's own size two line heights below
        // centre.
        for (int i = 0; i < 6; i++) {
            SpriteBatch spriteBatch;
            TextureRegion textureRegion;

            // The marker matching the current frame gets buttonFrames[0]; all the others get
            // buttonFrames[1].
            if (i == frame) {
                spriteBatch = batch;
                textureRegion = game.getAssets().buttonFrames[0];
            } else {
                spriteBatch = batch;
                textureRegion = game.getAssets().buttonFrames[1];
            }
            spriteBatch.draw(textureRegion, ((float) Layout.getScreenWidth()) / 2.0F - 144.0F + ((float) i) * 48.0F, (((float) Layout.getScreenHeight()) / 2.0F) - game.getAssets().hudFont.getLineHeight() * 2.0f);
        }
        batch.end();
    }
}
