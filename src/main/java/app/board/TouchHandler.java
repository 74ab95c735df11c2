/*
 * Turns touch gestures into board actions. A two-finger pinch while host.dragging is set builds a
 * selection rectangle, which pinchStop hands to selectInArea. A pan scrolls an open carousel or
 * moves the camera. Every other gesture returns false, except longPress.
 */
package app.board;

import app.input.GestureDetector;
import game.Game;
import game.Layout;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class TouchHandler implements GestureDetector.GestureListener {

	Game host;
	GameController controller;
	CameraController camera;
	
	/**
	 * Null until a pinch in drag mode, and cleared once it has been applied.
	 */
	private Rectangle dragArea;
	
	public TouchHandler(Game host) {
		this.host = host;
		this.controller = host.getController();
		this.camera = host.getCamera();
	}

	@Override
	public void pinchStop() {
		if (host.dragging && dragArea != null) {
			controller.selectInArea(dragArea);
			dragArea = null;
		}
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button){
		return false;
	}

	@Override
	public boolean longPress(float x, float y){
		return true;
	}

	@Override
	public boolean pinch(final Vector2 initialPointer1, final Vector2 initialPointer2, final Vector2 pointer1, final Vector2 pointer2) {
		if (host.dragging) {
			// Screen pointers become HUD coordinates scaled by zoom, with y flipped from the top:
			// screen height 800, zoom 2 and pointers at y 100 and 300 give bottom hudBottom + 1000
			// and height 400.
			dragArea = new Rectangle(
					camera.getHudLeft() + Math.min(pointer1.x,pointer2.x)*camera.getZoom(),
					camera.getHudBottom() + (Layout.getScreenHeight() - Math.max(pointer1.y,pointer2.y))*camera.getZoom(),
					Math.abs(pointer1.x-pointer2.x)*camera.getZoom(),
					Math.abs(pointer1.y-pointer2.y)*camera.getZoom());
			return true;
		}
		return false;
	}

	@Override
	public boolean tap(float x, float y, final int count, final int button){
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		
		y = (int) Layout.getScreenHeight() - y;
		final float tx = camera.getViewLeft() + x;
		final float ty = camera.getViewBottom() + y;

		// Any pending pressed element is released and forgotten once a pan starts.
		if (host.pressed != null) {
			host.pressed.release();
			host.pressed = null;
		}
		
		// An open carousel takes the pan: inside it the carousel scrolls, outside it is resumed
		// and dropped, and the event is consumed either way.
		if (host.carousel != null) {
			if (host.carousel.containsPoint(new Vector2(tx,ty))) {
				host.carousel.scrollBy(deltaX);
				return true;
			} else {
				host.carousel.resume();
				host.carousel = null;
				return true;
			}
		}
		
		// In RUNNING or BUILD state the hit entity and point are cleared, and the camera pans only
		// if input is enabled; otherwise the method falls through to false.
		if (controller.isRunning()) {
			host.hitEntity = null;
			host.hitPoint = null;
			if (host.inputEnabled) {
				camera.panBy(-deltaX,deltaY);
				return true;
			}
		} else if (controller.isBuildState()) {
			host.hitEntity = null;
			host.hitPoint = null;
			if (host.inputEnabled) {
				camera.panBy(-deltaX,deltaY);
				return true;
			}
		}
		
		return false;
	}

	@Override
	public boolean panStop(float x, float y, final int pointer, final int button){
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance){
		return false;
	}

	@Override
	public boolean touchDown(float x, float y, final int pointer, final int button){
		return false;
	}

	public Rectangle getDragArea() {
		return dragArea;
	}
	
}
