package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;

import desktop.DesktopLauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import platform.PlatformServices;

import ui.widget.UiElement;

/**
 * Runs the real game in a window on the LWJGL3 backend, as the desktop start does, while a script
 * on another thread waits for frames, feeds touches to the installed input processor and reads
 * the game's state between frames. The window closes when the script ends.
 */
public class GameRunner {

    public interface Script {
        void run(GameRunner game) throws Exception;
    }

    /**
     * A platform that notes every call made to it.
     */
    public static class Recorder implements PlatformServices {
        public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

        @Override
        public void openStore() {
            calls.add("store");
        }

        @Override
        public void showToast(String message) {
            calls.add("toast " + message);
        }

        @Override
        public void openFacebook() {
            calls.add("facebook");
        }

        @Override
        public void requestReview() {
            calls.add("review");
        }
    }

    private final Numbers numbers;
    private final CountDownLatch created = new CountDownLatch(1);

    private GameRunner(PlatformServices platform) {
        numbers = new Numbers(platform) {
            @Override
            public void create() {
                super.create();
                created.countDown();
            }
        };
    }

    public Numbers getNumbers() {
        return numbers;
    }

    /**
     * Starts the game, waits until the main menu is on screen, runs the script and closes the
     * window. A failure of the script or of the game is thrown here.
     */
    public static void play(PlatformServices platform, Script script) throws Throwable {
        GameRunner game = new GameRunner(platform);
        AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
        Thread driver = new Thread(() -> {
            try {
                if (!game.created.await(60, TimeUnit.SECONDS)) {
                    throw new AssertionError("the game did not start");
                }
                game.waitFor(() -> game.numbers.getController() != null && game.numbers.getScreen() == game.numbers.getController());
                game.frames(2);
                script.run(game);
            } catch (Throwable t) {
                failure.set(t);
            } finally {
                Gdx.app.exit();
            }
        });
        driver.setDaemon(true);
        driver.start();
        try {
            new Lwjgl3Application(game.numbers, DesktopLauncher.createConfiguration());
        } catch (Throwable t) {
            if (failure.get() == null) {
                failure.set(t);
            }
        }
        driver.join(10000);
        if (failure.get() != null) {
            throw failure.get();
        }
    }

    /**
     * Runs the call on the game's thread between two frames and returns its result.
     */
    public <T> T onGl(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<T>(call);
        Gdx.app.postRunnable(task);
        return task.get(60, TimeUnit.SECONDS);
    }

    public void frames(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            onGl(() -> null);
        }
    }

    public void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!onGl(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /**
     * A finger down and up on the element's centre, given to the installed input processor in
     * screen coordinates (y down), then two frames drawn.
     */
    public void tap(UiElement element) throws Exception {
        onGl(() -> {
            InputProcessor input = Gdx.input.getInputProcessor();
            int x = (int) element.getPosition().x;
            int y = Gdx.graphics.getHeight() - (int) element.getPosition().y;
            input.touchDown(x, y, 0, 0);
            input.touchUp(x, y, 0, 0);
            return null;
        });
        frames(2);
    }
}
