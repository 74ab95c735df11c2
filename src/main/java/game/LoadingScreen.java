package game;

import e2.j_2;

import f2.m_2;
import f2.o_2;

import game.map.World;

import app.board.Player;

import ai.AiPlayer;

import text.LayoutConstants;

import java.util.ArrayList;

import w1.i_2;
import w1.q_2;

import y2.q0_2;

/**
 * Loading screen: shown while world/player assets are loading before a game starts.
 */
public class LoadingScreen implements q_2 {

    /**
     * Each loading screen carries the world, player list and slot through unchanged to
     * game.startGame once data is loaded.
     */
    private Numbers game;
    private World world;
    private ArrayList<Player> entities;
    private int slot;
    private j_2 camera;
    private m_2 batch;
    private float elapsed = 0;
    private int frame = 0;
    private q0_2.a_2 frameTimer;

    public LoadingScreen(Numbers game, World world, ArrayList<Player> entities, int slot) {
        this.game = game;
        this.world = world;
        this.entities = entities;
        this.slot = slot;

        this.camera = new j_2(Layout.getScreenWidth(), Layout.getScreenHeight());
        this.camera.b(false, Layout.getScreenWidth(), Layout.getScreenHeight());
        this.camera.d();

        this.batch = new m_2();
        this.batch.D(camera.f);

        frameTimer = new q0_2.a_2() {
            @Override
            public void run() {
                // Cycles 0..5, one step per timer tick. The six indicator slots in renderScene
                // depend on this range, so change both together.
                frame = (frame + 1) % 6;
            }
        };
        q0_2.d(frameTimer, 0, 0.2f);

        // Runs before loadAssets, so AI players already hold the world when their controllers are
        // initialised.
        for (Player entity : this.entities) {
            if (entity.isAi()) {
                ((AiPlayer) entity).setMap(this.world);
            }
        }

        // Asset loading starts here, once per screen instance, not per frame.
        loadAssets();
    }

    @Override
    public void d(int width, int height) {
    }

    @Override
    public void e(float delta) {
        // Drives the background animation frame, so it must advance even on the handoff frame.
        elapsed += delta;
        // On handoff, renderers and player resources are disposed before startGame receives the
        // same world and entities. The return skips drawing with disposed resources.
        if (game.getGameData().isLoaded()) {
            disposeEntities();
            if (frameTimer != null) frameTimer.a();
            game.startGame(world, entities, slot);
            return;
        }
        renderScene();
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void f() {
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
            entity.initController(game.getGameData());
        }
    }

    private void renderScene() {
        i_2.g.glClearColor(LayoutConstants.tintRed, LayoutConstants.tintGreen, LayoutConstants.tintBlue, 1f);
        i_2.g.glClear(16384);
        batch.D(camera.f);
        batch.n();
        // Drawn first; the full-screen tile and the text below are drawn after it in the same
        // pass.
        batch.x(game.getAssets().backgroundAnimation.a(elapsed), Layout.getOffsetX(), Layout.getViewOffsetY(), Layout.getViewHeightScaled(), Layout.getViewHeight());

        float canvasX = 0.0f;
        float canvasY = 0.0f;
        float canvasWidth = (float) Layout.getScreenWidth();
        float canvasHeight = (float) Layout.getScreenHeight();

        batch.x(game.getAssets().backgroundTileFrames[6], canvasX, canvasY, canvasWidth, canvasHeight);
        TextDraw.drawTextLeft(batch, game.getAssets().hudFont, game.getAssets().stringBundle.f("game.launch"), 0.0f, ((float) Layout.getScreenHeight()) / 2.0F + game.getAssets().hudFont.x(), (float) Layout.getScreenWidth(), game.getAssets().hudFont.x());

        // Six slots, 48 apart, starting 144 left of centre. For a 1280 wide screen, x runs 496,
        // 544, ..., 736.
        for (int i = 0; i < 6; i++) {
            m_2 spriteBatch;
            o_2 textureRegion;

            // Only the slot matching frame uses buttonFrames[0]. Both branches draw through the
            // same batch.
            if (i == frame) {
                spriteBatch = batch;
                textureRegion = game.getAssets().buttonFrames[0];
            } else {
                spriteBatch = batch;
                textureRegion = game.getAssets().buttonFrames[1];
            }
            spriteBatch.w(textureRegion, ((float) Layout.getScreenWidth()) / 2.0F - 144.0F + ((float) i) * 48.0F, (((float) Layout.getScreenHeight()) / 2.0F) - game.getAssets().hudFont.x() * 2.0f);
        }
        batch.y();
    }
}
