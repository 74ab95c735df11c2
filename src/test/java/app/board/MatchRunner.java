package app.board;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;

import desktop.DesktopLauncher;
import game.GameScreen;
import game.Numbers;
import game.map.MapGenerator;
import game.map.World;
import text.Menu;
import ui.widget.UiElement;

/**
 * Runs the real game (game.Numbers, started like the desktop start) in an LWJGL3 window, once per
 * test JVM, and starts matches in it the way the new-game screen does. Tests hand their steps to
 * the game's thread and press, drag and tap through the input processor the match screen installs.
 */
public final class MatchRunner {

    private static Numbers game;
    private static Thread thread;

    private MatchRunner() {
    }

    public static synchronized Numbers game() throws Exception {
        if (game == null) {
            final CountDownLatch created = new CountDownLatch(1);
            thread = new Thread(() -> {
                Lwjgl3ApplicationConfiguration config = DesktopLauncher.createConfiguration();
                config.disableAudio(true);
                new Lwjgl3Application(new Numbers(new DesktopLauncher()) {
                    @Override
                    public void create() {
                        super.create();
                        game = this;
                        created.countDown();
                    }
                }, config);
            }, "game");
            thread.setDaemon(true);
            thread.start();
            for (int i = 0; i < 1200 && thread.isAlive() && created.getCount() > 0; i++) {
                created.await(100, TimeUnit.MILLISECONDS);
            }
            assertTrue("the game did not start", created.getCount() == 0);
            // the start-up screen loads the main atlas, then the main menu opens
            for (int i = 0; i < 6000 && onGame(() -> game.getController() == null); i++) {
                Thread.sleep(10);
            }
            assertTrue("the main menu did not open", onGame(() -> game.getScreen() == game.getController()));
        }
        return game;
    }

    /** Runs job on the game's thread between two frames and returns its result. */
    public static <T> T onGame(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        Gdx.app.postRunnable(task);
        for (int i = 0; i < 600; i++) {
            try {
                return task.get(100, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                if (!thread.isAlive()) {
                    throw new AssertionError("the game stopped");
                }
            }
        }
        throw new AssertionError("the game did not run the step within a minute");
    }

    public static void frames(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            onGame(() -> null);
        }
    }

    /**
     * A match of the local player (id 1) against a second human-controlled player on a new
     * 121-tile classic map, handed to the game as the new-game screen does.
     */
    public static GameScreen newMatch(int id) throws Exception {
        ArrayList<Player> players = new ArrayList<>();
        players.add(new Player(1, Player.Civilization.values()[0], Player.PlayerColor.values()[0], 1, 500, 500, 500, 500));
        players.add(new Player(2, Player.Civilization.values()[1], Player.PlayerColor.values()[1], 2, 500, 500, 500, 500));
        return newMatch(id, players);
    }

    /** A match of the given players (the first is the local one) on a new 121-tile classic map. */
    public static GameScreen newMatch(int id, ArrayList<Player> players) throws Exception {
        final Numbers numbers = game();
        onGame(() -> {
            World world = new MapGenerator(10, 100, 10).generate(121, World.MapType.CLASSIC, players);
            numbers.recordGame(id, world, players);
            return null;
        });
        for (int i = 0; i < 600; i++) {
            if (onGame(() -> numbers.getScreen() instanceof GameScreen)) {
                frames(2);
                return onGame(() -> (GameScreen) numbers.getScreen());
            }
        }
        throw new AssertionError("the match screen did not open");
    }

    /** Open ground beside the point: on the map and under no unit, building, resource or object; null if none. */
    public static Vector2 openGroundBeside(GameController level, Vector2 at) {
        for (int d = 96; d < 640; d += 32) {
            for (Vector2 p : new Vector2[] {new Vector2(-d, 0), new Vector2(0, -d), new Vector2(d, 0), new Vector2(0, d)}) {
                p.add(at);
                if (level.getMap().containsPoint(p) && level.getEntityAt(p) == null) {
                    return p;
                }
            }
        }
        return null;
    }

    public static InputProcessor input() {
        return Gdx.input.getInputProcessor();
    }

    public static int height() {
        return Gdx.graphics.getHeight();
    }

    /** Where a map point shows on the screen, in touch coordinates (y down). */
    public static Vector2 touchOf(CameraController camera, Vector2 mapPoint) {
        Vector2 board = GameController.toScreen(mapPoint);
        float x = (board.x - camera.getHudLeft()) / camera.getZoom();
        float y = (board.y - camera.getHudBottom()) / camera.getZoom();
        return new Vector2(x, height() - y);
    }

    /** Where a panel element shows on the screen, in touch coordinates (y down). */
    public static Vector2 touchOf(CameraController camera, UiElement element) {
        return new Vector2(element.getPosition().x - camera.getViewLeft(),
                height() - (element.getPosition().y - camera.getViewBottom()));
    }

    /** The enabled element of the given panel with the given action, looked up on screen. */
    public static UiElement element(GameScreen screen, Menu.ScreenType panel, UiElement.ElementAction action) throws Exception {
        return onGame(() -> {
            CameraController camera = screen.getCamera();
            for (int x = 0; x < Gdx.graphics.getWidth(); x += 4) {
                for (int y = 0; y < height(); y += 4) {
                    Vector2 at = new Vector2(camera.getViewLeft() + x, camera.getViewBottom() + y);
                    UiElement e = screen.getController().getElementAt(at);
                    if (e != null && e.getImage().getScreenType() == panel && e.getAction() == action) {
                        return e;
                    }
                }
            }
            return null;
        });
    }

    /** Taps the element of the given panel with the given action and lets two frames pass. */
    public static void press(GameScreen screen, Menu.ScreenType panel, UiElement.ElementAction action) throws Exception {
        UiElement e = element(screen, panel, action);
        assertNotNull(action + " is not on screen", e);
        onGame(() -> {
            tap(touchOf(screen.getCamera(), e));
            return null;
        });
        frames(2);
    }

    public static void tap(Vector2 at) {
        input().touchDown((int) at.x, (int) at.y, 0, 0);
        input().touchUp((int) at.x, (int) at.y, 0, 0);
    }

    /** One finger from one point to another in steps of 10 pixels. */
    public static void drag(Vector2 from, Vector2 to) {
        input().touchDown((int) from.x, (int) from.y, 0, 0);
        int steps = (int) Math.max(1, from.dst(to) / 10f);
        for (int i = 1; i <= steps; i++) {
            Vector2 p = from.cpy().lerp(to, i / (float) steps);
            input().touchDragged((int) p.x, (int) p.y, 0);
        }
        input().touchUp((int) to.x, (int) to.y, 0, 0);
    }
}
