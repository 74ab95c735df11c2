/*
 * Turns raw touches and the back key into menu actions. A touch is mapped to world coordinates and
 * tested against menu elements before any carousel. The hit is kept on the shared GameApp fields
 * pressedElement and activeCarousel, so touchUp and the pan gesture listener can finish or cancel
 * it. Returning true marks an event as consumed.
 */
package app.game;

import game.GameApp;
import game.Layout;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Input.Keys;

public class GameKeyListener implements InputProcessor {
	GameApp app;
	GameSession session;
	GameRenderer renderer;
	
	public GameKeyListener(GameApp app) {
		this.app = app;
		this.session = app.getSession();
		this.renderer = app.getRenderer();
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Flip y so it grows upwards, then shift into world coordinates.
		int realY = (int)((int) Layout.getScreenHeight() - y);
		// Example: with screen height 800, a touch at y 100 gives realY 700; with the camera as
		// set by setToOrtho the bottom is 0, so worldY is 700.
		float worldY = renderer.getBottom() + realY;
		float worldX = renderer.getLeft() + x;
		
		Vector2 clickPos = new Vector2(worldX, worldY);
		// Assigned even when nothing is hit, so a miss clears any earlier element before the
		// carousel search.
		app.pressedElement = session.getMenuHandler().findElementAt(clickPos);
		if (app.pressedElement != null) {
			app.pressedElement.press();
			return true;
		} else {
			app.activeCarousel = session.getSelection().findCarousel(clickPos);
			if (app.activeCarousel != null) {
				app.activeCarousel.pause();
				return true;
			}
		} 
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (app.pressedElement != null) {
			session.getMenuHandler().handleAction(app.pressedElement);
			app.pressedElement.release();
			return true;
		} else if (app.activeCarousel != null) {
			app.activeCarousel.resume();
			app.activeCarousel = null;
			return true;
		}
		
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// 4 is the back key.
		if (keycode == Keys.BACK) {
			session.returnToMenu();
			return true;
		} else {
			return false;
		}
	}
}
