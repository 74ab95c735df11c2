package game;

import app.assets.AssetLoader;
import app.board.GameController;
import app.board.Player;
import app.settings.GameSettings;
import app.settings.SettingsStore;
import app.stats.StatsStore;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import control.Controller;

import game.map.World;

import java.util.ArrayList;

import platform.PlatformServices;

import text.LayoutConstants;

/**
 * The game's root: libGDX hands it the life cycle, and it asks the platform for the rest. It loads
 * the settings and the assets, shows the main menu and moves between the menus and the matches.
 * The settings (zoom, sound) are kept here for every screen.
 */
public class Numbers extends Game {

    private static GameSettings settings = new GameSettings();

    private final PlatformServices platform;

    private AssetManager gameData;
    private AssetLoader assets;
    private Controller controller;

    // the tutorial step to open when the loaded world is handed over, or -1 for a match
    private int tutorialStep = -1;

    public Numbers(PlatformServices platform) {
        this.platform = platform;
    }

    public PlatformServices getPlatform() {
        return platform;
    }

    /**
     * Menus are laid out from LayoutConstants when their class loads, so it is set first. The title
     * assets are loaded at once, the main atlas behind the start-up screen.
     */
    @Override
    public void create() {
        LayoutConstants.initialize();
        settings = SettingsStore.load();
        gameData = new AssetManager();
        assets = new AssetLoader(gameData);
        assets.unloadTitleAssets();
        gameData.finishLoading();
        assets.loadTitleScreen();
        assets.unloadMainAtlas();
        setScreen(new StartScreen());
    }

    /**
     * The platform may call this before create, when there is no screen yet.
     */
    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void dispose() {
        super.dispose();
        if (gameData != null) {
            gameData.dispose();
        }
    }

    public AssetLoader getAssets() {
        return assets;
    }

    public AssetManager getGameData() {
        return gameData;
    }

    public Controller getController() {
        return controller;
    }

    /**
     * A new match: its start is counted under id, then the loading screen hands the world over.
     */
    public void recordGame(int id, World world, ArrayList<Player> players) {
        tutorialStep = -1;
        changeScreen(new LoadingScreen(this, world, players, id));
    }

    /**
     * The tutorial goes through the loading screen like a match, then opens at step.
     */
    public void startTutorial(World world, ArrayList<Player> players, int step) {
        tutorialStep = step;
        changeScreen(new LoadingScreen(this, world, players, 0));
    }

    /**
     * Called by the loading screen once the world and the players are loaded.
     */
    public void startGame(World world, ArrayList<Player> players, int slot) {
        stopMusic(AssetLoader.menuMusic);
        if (tutorialStep >= 0) {
            changeScreen(new TutorialScreen(this, world, players, tutorialStep));
        } else {
            changeScreen(new GameScreen(this, slot, world, players, 0));
        }
        tutorialStep = -1;
    }

    public void returnToMenu() {
        controller.showMainMenu();
        changeScreen(controller);
    }

    /**
     * Shows next and disposes the screen it replaces, except the main menu, which stays for the
     * next return.
     */
    public void changeScreen(Screen next) {
        Screen previous = getScreen();
        setScreen(next);
        if (previous != null && previous != controller && previous != next) {
            previous.dispose();
        }
    }

    /**
     * The end of a match: the result goes to the statistics, and a won match asks for a review.
     */
    public void showOutcome(GameController controller, app.stats.Game.Outcome outcome) {
        StatsStore.recordGame(controller, outcome);
        if (outcome == app.stats.Game.Outcome.VICTORY) {
            platform.requestReview();
        }
    }

    /**
     * Reads the settings again from the settings file.
     */
    public void refresh() {
        settings = SettingsStore.load();
    }

    // zoom: 3 to 7, kept in the settings file

    public static int getZoomLevel() {
        return settings.getZoom();
    }

    public static int getZoom() {
        return settings.getZoom();
    }

    public static void zoomIn() {
        settings.zoomIn();
        SettingsStore.save(settings);
    }

    public static void increaseZoom() {
        zoomIn();
    }

    public static void zoomOut() {
        settings.zoomOut();
        SettingsStore.save(settings);
    }

    public static void decreaseZoom() {
        zoomOut();
    }

    // sound and music: one switch, kept in the settings file

    public static boolean isSoundOn() {
        return settings.getSoundsEnabled();
    }

    public static void setSoundOn(boolean on) {
        settings.setSoundsEnabled(on);
        SettingsStore.save(settings);
    }

    public static void playMusic(Music music) {
        if (music != null && isSoundOn()) {
            music.play();
        }
    }

    public static void stopMusic(Music music) {
        if (music != null) {
            music.stop();
        }
    }

    /**
     * Plays the jingle that ends a match.
     */
    public static void setTrack(Sound sound) {
        playSound(sound);
    }

    /**
     * Plays a sound once when sound is on.
     *
     * @return the id of the playing sound, or -1 when sound is off
     */
    public static long playSound(Sound sound) {
        if (sound == null || !isSoundOn()) {
            return -1;
        }
        return sound.play();
    }

    /**
     * The click of a button.
     */
    public static void playSound() {
        playSound(AssetLoader.buttonSound);
    }

    public static void onButtonPressed() {
        playSound(AssetLoader.buttonSound);
    }

    /**
     * The start-up screen: the title background moves while the main atlas loads; then the rest
     * of the assets are made and the main menu opens.
     */
    private class StartScreen extends ScreenAdapter {

        private final OrthographicCamera camera = new OrthographicCamera();
        private final SpriteBatch batch = new SpriteBatch();
        private float elapsed;

        @Override
        public void render(float delta) {
            if (assets.updateLoading()) {
                assets.loadAssets();
                controller = new Controller(Numbers.this);
                returnToMenu();
                return;
            }
            elapsed += delta;
            camera.setToOrtho(false, Layout.getScreenWidth(), Layout.getScreenHeight());
            Gdx.gl.glClearColor(LayoutConstants.tintRed, LayoutConstants.tintGreen, LayoutConstants.tintBlue, 1f);
            Gdx.gl.glClear(16384);
            batch.setProjectionMatrix(camera.combined);
            batch.begin();
            batch.draw(assets.backgroundAnimation.getKeyFrame(elapsed), Layout.getOffsetX(), Layout.getViewOffsetY(), Layout.getViewHeightScaled(), Layout.getViewHeight());
            batch.end();
        }

        @Override
        public void dispose() {
            batch.dispose();
        }
    }
}
