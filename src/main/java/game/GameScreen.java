package game;

import app.assets.AssetLoader;
import app.board.CameraController;
import app.board.GameController;
import app.board.PlacementInput;
import app.board.Player;
import app.board.TouchHandler;
import app.input.GestureDetector;
import app.save.SaveManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;

import game.map.World;

import java.util.ArrayList;

/**
 * The match screen: builds the level and its renderer, installs the match's input, runs the
 * level while it is running and draws the board with its panels every frame.
 */
public class GameScreen extends Game implements Screen {

    private Numbers game;
    private World map;
    private int id;

    protected GameController level;
    protected CameraController renderer;

    private InputMultiplexer input;

    public GameScreen(Numbers game, int id, World map, ArrayList<Player> players, int step) {
        this.game = game;
        this.id = id;
        this.map = map;
        createLevel(id, map, players, step);
    }

    /**
     * Builds the level and then the renderer, which reads the level; setup() runs once both exist.
     */
    protected void createLevel(int id, World map, ArrayList<Player> players, int step) {
        level = new GameController(id, this, map, players);
        renderer = new CameraController(level);
        setup();
    }

    /**
     * The gesture detector comes first so it sees every touch down and can tell a pan from a tap;
     * it leaves taps, touch downs and keys to the placement input.
     */
    protected void setup() {
        input = new InputMultiplexer(new GestureDetector(new TouchHandler(this)), new PlacementInput(this));
        renderer.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    public InputMultiplexer getInput() {
        return input;
    }

    @Override
    public GameController getController() {
        return level;
    }

    @Override
    public CameraController getCamera() {
        return renderer;
    }

    @Override
    public World getWorld() {
        return map;
    }

    @Override
    public AssetLoader getAssets() {
        return game.getAssets();
    }

    @Override
    public Numbers getNumbers() {
        return game;
    }

    /**
     * A finished match can't be resumed, so its saves go.
     */
    @Override
    public void finish() {
        SaveManager.deleteSlot(id);
    }

    /**
     * Nothing to drop: the player stays in the match's list, as the world walks that list while it
     * reports the defeat, the end check asks each player whether it is defeated, and the
     * statistics record every player.
     */
    @Override
    public void removePlayer(Player player) {
    }

    @Override
    public void logEvent(String key) {
        game.getPlatform().showToast(getAssets().stringBundle.get(key));
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(input);
    }

    /**
     * The world only moves while the level runs: pause, building placement and the end of the
     * match stop it.
     */
    @Override
    public void render(float delta) {
        if (level.isRunning()) {
            level.tick(delta);
        }
        renderer.render(delta);
    }

    @Override
    public void resize(int width, int height) {
        renderer.resize(width, height);
    }

    @Override
    public void pause() {
        level.pause();
    }

    @Override
    public void resume() {
        level.resume();
    }

    @Override
    public void hide() {
        if (Gdx.input.getInputProcessor() == input) {
            Gdx.input.setInputProcessor(null);
        }
    }

    @Override
    public void dispose() {
        hide();
    }
}
