package control;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import game.Layout;
import game.Numbers;

import text.LayoutConstants;

import ui.widget.ElementList;
import ui.widget.UiElement;

/**
 * A screen of menus outside the match: draws them over the background the loading and setup
 * screens have too, and takes the touches. A touch down presses the element under it; the element fires when the touch ends on
 * it, and the host sends it to the menu it belongs to.
 */
public abstract class MenuHost extends InputAdapter implements Screen {

    protected final Numbers numbers;
    // every element of the host's menus, for the touches to find
    protected final ElementList elements = new ElementList() {
    };
    protected final OrthographicCamera camera = new OrthographicCamera();
    protected final SpriteBatch batch = new SpriteBatch();
    private float elapsed;

    private UiElement pressedElement;

    protected MenuHost(Numbers numbers) {
        this.numbers = numbers;
        camera.setToOrtho(false, Layout.getScreenWidth(), Layout.getScreenHeight());
    }

    /**
     * Sends an activated element to the menu it belongs to.
     */
    protected abstract void route(UiElement element);

    protected abstract void renderMenus();

    private Vector2 toMenu(int x, int y) {
        return new Vector2(x, Layout.getScreenHeight() - y);
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        pressedElement = elements.findElementAt(toMenu(x, y));
        if (pressedElement != null) {
            pressedElement.press();
            return true;
        }
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        UiElement element = pressedElement;
        pressedElement = null;
        if (element == null) {
            return false;
        }
        element.release();
        if (element.contains(toMenu(x, y))) {
            element.activate();
            route(element);
        }
        return true;
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(this);
    }

    @Override
    public void render(float delta) {
        elapsed += delta;
        Gdx.gl.glClearColor(LayoutConstants.tintRed, LayoutConstants.tintGreen, LayoutConstants.tintBlue, 1f);
        Gdx.gl.glClear(16384);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(numbers.getAssets().backgroundAnimation.getKeyFrame(elapsed), Layout.getOffsetX(), Layout.getViewOffsetY(), Layout.getViewHeightScaled(), Layout.getViewHeight());
        batch.draw(numbers.getAssets().backgroundTileFrames[6], 0, 0, Layout.getScreenWidth(), Layout.getScreenHeight());
        batch.end();
        renderMenus();
    }

    @Override
    public void resize(int width, int height) {
        camera.setToOrtho(false, width, height);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        pressedElement = null;
    }

    @Override
    public void dispose() {
        batch.dispose();
    }
}
