package game;

import app.carousel.Carousel;
import app.game.GameKeyListener;
import app.game.GameRenderer;
import app.game.GameSession;
import app.game.WorldTouchListener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.input.GestureDetector;

import ui.widget.UiElement;

/**
 * Host of the new-game setup: the session with its three screens, their renderer, and the touch
 * state shared by the two input listeners. A touch down records what it hit here and the matching
 * touch up or pan reads and clears it.
 */
public class GameApp implements Screen {

    // the element or carousel hit on touch down
    public UiElement pressedElement;
    public Carousel activeCarousel;

    private final Numbers game;
    private final GameSession session;
    private final GameRenderer renderer;
    private final InputMultiplexer input;

    /**
     * The session reads the game's assets, and the listeners read the session and the renderer,
     * so they are made in that order. The gesture detector comes first so it sees every touch down
     * and can cancel a press or scroll a carousel when the touch pans.
     */
    public GameApp(Numbers game) {
        this.game = game;
        session = new GameSession(this);
        renderer = new GameRenderer(session, game.getAssets());
        input = new InputMultiplexer(new GestureDetector(new WorldTouchListener(this)), new GameKeyListener(this));
    }

    public Numbers getGame() {
        return game;
    }

    public GameSession getSession() {
        return session;
    }

    public GameRenderer getRenderer() {
        return renderer;
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(input);
    }

    @Override
    public void render(float delta) {
        renderer.render(delta);
    }

    @Override
    public void resize(int width, int height) {
        renderer.resize(width, height);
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

    /**
     * Back or PLAY replaced the setup: a map still being made is no longer wanted.
     */
    @Override
    public void dispose() {
        session.stopWorldGeneration();
    }
}
