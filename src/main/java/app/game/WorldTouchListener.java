/*
 * Handles drag gestures for the menu and shares pressedElement and activeCarousel with the key
 * listener. A drag cancels a pressed button before its release can trigger it. It also scrolls a
 * paused carousel while the finger stays inside it.
 */
package app.game;

import com.badlogic.gdx.input.GestureDetector;

import game.GameApp;
import game.Layout;
import com.badlogic.gdx.math.Vector2;

/**
 * Only pan reacts to input; longPress accepts every input by returning true, and the others decline.
 */
public class WorldTouchListener implements GestureDetector.GestureListener {
	GameApp app;
	GameSession session;
	GameRenderer renderer;
	
	public WorldTouchListener(GameApp app) {
		this.app = app;
		this.session = app.getSession();
		this.renderer = app.getRenderer();
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return true;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		// Flip y so it grows upwards, then shift into world coordinates.
		float realY = (int) Layout.getScreenHeight() - y;
		// Same flip and shift as touchDown in the key listener, so containsPoint sees the same
		// world coordinates findCarousel used.
		y = renderer.getBottom() + realY;
		x = renderer.getLeft() + x;
		
		if (app.pressedElement != null) {
			app.pressedElement.release();
			app.pressedElement = null;
			return true;
		} else if (app.activeCarousel != null) {
			if (app.activeCarousel.containsPoint(new Vector2(x, y))) {
				app.activeCarousel.scrollBy(deltaX);
				return true;
			} else {
				// Leaving the carousel resumes it and drops it, so the rest of this drag and the
				// later touchUp do nothing with it.
				app.activeCarousel.resume();
				app.activeCarousel = null;
			}
		}
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
		
	}
}
