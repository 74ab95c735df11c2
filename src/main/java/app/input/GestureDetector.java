package app.input;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;

import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.Timer;

/** Detects various gestures: touch down, tap, long press, fling, pan, zoom and pinch.
 * <p>
 * The {@link GestureListener} callback interface must be implemented, which is passed to the constructor. The
 * {@link #handleTouchDown(float, float, int, int) touchDown}, {@link #handleTouchUp(float, float, int, int) touchUp} and
 * {@link #handleTouchDragged(float, float, int) touchDragged} methods process the incoming touch data, based on which the
 * GestureDetector fires the appropriate events to the GestureListener.
 */
public class GestureDetector extends InputAdapter {
	
	/** The gesture listener **/
	final GestureListener listener;

	// center of the tap square, set on touch down
	private float downX, downY;
	// button and pointer of the last tap
	private int lastTapButton, lastTapPointer;
	private long lastTapTime;
	private float lastTapX, lastTapY;
	// the current tap count
	private int tapCount;
	private float longPressSeconds;
	/**
	 * Stored in nanoseconds, for example 0.4 s becomes 400,000,000.
	 */
	private long tapCountInterval;
	// half the distance an object needs to be moved to be considered dragged instead of touched
	private float tapSquareHalfWidth, tapSquareHalfHeight;
	// whether we are currently in a tap gesture
	private boolean tapInProgress;
	// whether two pointers are down (pinch in progress)
	private boolean panning;
	// whether a pan is in progress
	private boolean flingPending;
	// whether a long press has been fired
	boolean longPressed;
	// time of the last touch down of the first pointer
	private long touchDownTime;
	private long maxFlingDelay;
	private final VelocityTracker tracker = new VelocityTracker();

	// used for pinch zooming
	Vector2 touch0 = new Vector2();
	private final Vector2 touch1 = new Vector2();
	private final Vector2 prevTouch0 = new Vector2();
	private final Vector2 prevTouch1 = new Vector2();
	
	// fires a long press if the first pointer stays down long enough
	private final Timer.Task longPressTask = new Timer.Task() {
		@Override
		public void run () {
			if (!longPressed) longPressed = listener.longPress(touch0.x, touch0.y);
		}
	};

	/** Configures the GestureDetector with a {@link GestureListener} and the long press, tap, tap square and tap count interval values.
	 * @param tapSquareSize half the length of an edge on the square. If the touch point moves outside of this square, it is
	 *        no longer considered a tap
	 * @param tapCountInterval the time in seconds which defines the maximum interval between 2 taps to trigger multi-tap
	 * @param longPressSeconds the time in seconds before the longPress gesture in invoked
	 * @param maxFlingDelay maximum time in seconds that the finger may be down for a fling to be triggered */
	public GestureDetector (float tapSquareSize, float tapCountInterval, float longPressSeconds, float maxFlingDelay,
		GestureListener listener) {
		this(tapSquareSize, tapSquareSize, tapCountInterval, 
				longPressSeconds, maxFlingDelay, listener);
	}
	
	/** Configures the GestureDetector with a {@link GestureListener} and the default values. */
	public GestureDetector (GestureListener listener) {
		// The fling delay converts to about 2.1e18 ns, which still fits in a long.
		this(20, 0.4f, 1.1f, 2.1474836E9f, listener);
	}
	
	/** Configures the GestureDetector with a {@link GestureListener} and the long press, tap, tap square and tap count interval values.
	 * @param halfTapSquareWidth half the width of an edge on the square. If the touch point moves outside of this square,
	 * 		it is no longer considered a tap horizontally
	 * @param halfTapSquareHeight half the height of an edge on the square. If the touch point moves outside of this square,
	 *        it is no longer considered a tap vertically
	 * @param tapCountInterval the time in seconds which defines the maximum interval between 2 taps to trigger multi-tap
	 * @param longPressSeconds the time in seconds before the longPress gesture in invoked
	 * @param maxFlingDelay maximum time in seconds that the finger may be down for a fling to be triggered */
	public GestureDetector (float halfTapSquareWidth, float halfTapSquareHeight, float tapCountInterval, 
			float longPressSeconds, float maxFlingDelay, GestureListener listener) {
		
		if (listener == null) throw new IllegalArgumentException("listener cannot be null.");
		tapSquareHalfWidth = halfTapSquareWidth; 
		tapSquareHalfHeight = halfTapSquareHeight;
		// The multiplication is done in float, so the nanosecond value is only as precise as a
		// float.
		this.tapCountInterval = (long)(tapCountInterval * 1000000000l);
		this.longPressSeconds = longPressSeconds;
		this.maxFlingDelay = (long)(maxFlingDelay * 1000000000l);
		this.listener = listener;
	}
	
	private boolean isWithinTapSquare (float x, float y, float centerX, float centerY) {
		// The bounds are strict, so a point exactly a half width from the center counts as
		// outside.
		return Math.abs(x - centerX) < tapSquareHalfWidth && Math.abs(y - centerY) < tapSquareHalfHeight;
	}
	
	@Override
	public boolean touchDown (int x, int y, int pointer, int button) {
		// Integer coordinates are widened to float and passed on unchanged.
		return handleTouchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchUp (int x, int y, int pointer, int button) {
		return handleTouchUp(x, y, pointer, button);
	}
	
	@Override
	public boolean touchDragged (int x, int y, int pointer) {
		return handleTouchDragged(x, y, pointer);
	}
	
	/** Processes a touchDown event. Starts the long tap timer to detect a long press.
	 * @param x the x-coordinate
	 * @param y the y-coordinate
	 * @param pointer the pointer index
	 * @param button the button
	 * @return whether the input was processed */
	public boolean handleTouchDown (float x, float y, int pointer, int button) {
		// Only pointers 0 and 1 are tracked. Any further pointer is left to other handlers.
		if (pointer > 1) return false; // ignore if more than two pointers

		if (pointer == 0) {
			touch0.set(x, y);
			touchDownTime = Gdx.input.getCurrentEventTime();
			// The tracker restarts at the down position, so the first drag delta is measured from
			// here.
			tracker.reset(x, y, touchDownTime);
			if (Gdx.input.isTouched(1)) {
				// the second pointer is already down
				tapInProgress = false;
			} else {
				// Start a new tap
				tapInProgress = true;
				panning = false;
				longPressed = false;
				downX = x;
				downY = y;

				if (!longPressTask.isScheduled()) 
					Timer.schedule(longPressTask, longPressSeconds);
				// Returns early, so the pinch setup below runs only when a second pointer takes
				// part.
				return listener.touchDown(x, y, pointer, button);
			}
		} else { // second pointer
			touch1.set(x, y);
			tapInProgress = false;
		}

		// two pointers down: start a pinch
		panning = true;
		// Snapshots the start positions. pinch and zoom receive these as the initial values until
		// the next two-pointer touch down.
		prevTouch0.set(touch0);
		prevTouch1.set(touch1);
		longPressTask.cancel();
		return listener.touchDown(x, y, pointer, button);
	}

	/** Processes a touchDragged event. Cancels the long tap if outside tap square. Fires pan, pinch and zoom.
	 * @param x the x-coordinate
	 * @param y the y-coordinate
	 * @param pointer the pointer index
	 * @return whether the input was processed */
	public boolean handleTouchDragged (float x, float y, int pointer) {
		// ignore if more than two pointers or there is an active long press
		if (pointer > 1) return false;
		// Once a long press has fired, drags are ignored until a new tap starts and resets the
		// flag.
		if (longPressed) return false;		
		if (pointer == 0) {
			touch0.set(x, y);
		} else
			touch1.set(x, y);

		// handle pinch zoom
		if (panning) {
			if(listener != null) {
				boolean result = listener.pinch(prevTouch0, prevTouch1, touch0, touch1);
				// zoom is evaluated before the "||" so it runs even when pinch returned true. Each
				// receives the initial and the current distance between the pointers.
				return listener.zoom(prevTouch0.dst(prevTouch1), touch0.dst(touch1)) || result;
			}
			return false;
		}

		// update tracker
		tracker.addPoint(x, y, Gdx.input.getCurrentEventTime());

		// check if we are still tapping
		if (tapInProgress && !isWithinTapSquare(x, y, downX, downY)) {
			longPressTask.cancel();
			tapInProgress = false;
		}

		// we are not tapping anymore, check for pan
		if (!tapInProgress) {
			// Marks that a pan happened, so the next touch up fires panStop.
			flingPending = true;
			// handle pan otherwise
			return (listener.pan(x, y, tracker.deltaX, tracker.deltaY));
		}
		return false;
	}

	/** Processes a touchUp event. Fires tap, panStop, fling and pinchStop events. Call this method when the
	 * pointer goes up, even if it occurs outside the view.
	 * @param x the x-coordinate of the touch
	 * @param y the y-coordinate of the touch
	 * @param pointer the pointer index
	 * @param button the button
	 * @return whether the input was processed */
	public boolean handleTouchUp (float x, float y, int pointer, int button) {
		if (pointer > 1) return false; // ignore if more than two pointers

		// cancel tap if touch is no longer within the tap square
		if (tapInProgress && !isWithinTapSquare(x, y, downX, downY)) tapInProgress = false;
		// backup the value before resetting it to false
		boolean wasFlinging = flingPending;
		// flingPending is only set true again in the pinch branch below, which returns. At the
		// panStop check it is therefore always false, and panStop fires whenever a drag had left
		// the tap square.
		flingPending = false;

		// a long press already fired ends the gesture
		longPressTask.cancel();
		// A touch up that follows a long press fires no tap, pan stop or fling.
		if (longPressed) {
			return false;
		}
		
		// check for a tap up
		if (tapInProgress) {
			// check if we're within tap distance of the last tap (same button and pointer)
			if (lastTapButton != button || lastTapPointer != pointer || TimeUtils.nanoTime() - lastTapTime > tapCountInterval
				|| !isWithinTapSquare(x, y, lastTapX, lastTapY)) {
				// The count restarts when the button, pointer, gap or position differs. With the
				// 0.4 s default, two taps 0.3 s apart on the same spot give a count of 2.
				tapCount = 0;
			}
			tapCount++;
			
			// store the last tap x,y, time, and button/pointer
			lastTapTime = TimeUtils.nanoTime();
			lastTapX = x;
			lastTapY = y;
			lastTapButton = button;
			lastTapPointer = pointer;
			
			// fire tap
			touchDownTime = 0;
			return listener.tap(x, y, tapCount, button);
		}

		// check for end of pinch zoom
		if (panning) {
			panning = false; // reset pinch state
			listener.pinchStop();

			// switch from pinch to pan
			flingPending = true;
			// When one of the two pointers lifts, the tracker restarts at the pointer still down.
			// Lifting pointer 0 continues from touch1.
			tracker.reset(pointer == 0 ? touch1.x : touch0.x, pointer == 0 ? touch1.y : touch0.y,
				Gdx.input.getCurrentEventTime());
			return false;
		}

		// if there is a pending pan stop
		boolean result = false;
		if (wasFlinging && !flingPending) {
			// fire pan stop
			result = listener.panStop(x, y, pointer, button);
		}
		long time = Gdx.input.getCurrentEventTime();
		// Both times are in nanoseconds. A fling fires only if the finger stayed down no longer
		// than maxFlingDelay.
		if (time - touchDownTime <= maxFlingDelay) {
			tracker.addPoint(x, y, time);
			// fling is evaluated first so it runs even when panStop already returned true.
			result = listener.fling(tracker.getVelocityX(), tracker.getVelocityY(), button) || result;
		}
		touchDownTime = 0;
		return result;
	}
	
	/** Receives the gestures detected by the {@link GestureDetector}. **/
	public interface GestureListener {

		/** Called when the user performs a pinch zoom gesture. The original distance is the distance in pixels when the gesture
		 * started.
		 * @param initialDistance distance between fingers when the gesture started.
		 * @param distance current distance between fingers.
		 * @return whether the input was processed. */
		boolean zoom (float initialDistance, float distance);
		
		/** Called when the user performs a pinch zoom gesture. The original pointer locations are the locations of the pointers when
		 * the gesture started.
		 * @param initialPointer1 location of the first pointer when the gesture started.
		 * @param initialPointer2 location of the second pointer when the gesture started.
		 * @param pointer1 current location of the first pointer.
		 * @param pointer2 current location of the second pointer.
		 * @return whether the input was processed. */
		boolean pinch (Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2);
		
		/** Called when a pinch gesture ends, meaning that one of the two pointers has been lifted. */
		void pinchStop (); 
		
		/** Called when a pointer touches the screen.
		 * 
		 * @param x the x-coordinate
		 * @param y the y-coordinate
		 * @param pointer the pointer index
		 * @param button the button
		 * @return whether the input was processed.
		 */
		boolean touchDown(float x, float y, int pointer, int button);

		/** Called when a tap occurred. A tap happens if a touch went down on the screen and was lifted again without moving too much.
		 * @param x the x-coordinate of the tap
		 * @param y the y-coordinate of the tap
		 * @param count the number of taps within a predetermined time between taps (multiple taps)
		 * @param button the button pressed
		 * @return whether the input was processed. */
		boolean tap (float x, float y, int count, int button);

		/** Called after a long press gesture has been triggered.
		 * @param x the x-coordinate
		 * @param y the y-coordinate
		 * @return whether the input was processed. */
		boolean longPress (float x, float y); 

		/** Called when no longer panning.
		 * @param x the x-coordinate
		 * @param y the y-coordinate
		 * @param pointer the pointer the ended panning
		 * @param button the button
		 * @return whether the input was processed. */
		boolean panStop (float x, float y, int pointer, int button);
		
		/** Called when a fling gesture has been detected. The velocity is in pixels per second along the x- and y-axis.
		 * @param velocityX velocity on x in seconds
		 * @param velocityY velocity on y in seconds
		 * @param button the button
		 * @return whether the input was processed. */
		boolean fling (float velocityX, float velocityY, int button);
		
		/** Called when the user dragged a finger over the screen.
		 * @param x the x-coordinate of the current pointer location
		 * @param y the y-coordinate of the current pointer location
		 * @param deltaX the difference in pixels to the last drag event on x.
		 * @param deltaY the difference in pixels to the last drag event on y.
		 * @return whether the input was processed. */
		boolean pan (float x, float y, float deltaX, float deltaY);
 
	}

	/**
	 * Keeps the last 10 movement deltas and time gaps in ring buffers and averages them into a
	 * velocity.
	 */
	static class VelocityTracker {
		int sampleSize = 10;
		float lastX, lastY;
		float deltaX, deltaY;
		long lastTime;
		int numSamples;
		float[] meanX = new float[sampleSize];
		float[] meanY = new float[sampleSize];
		long[] meanTime = new long[sampleSize];

		public void addPoint (float x, float y, long timeStamp) {
			deltaX = x - lastX;
			deltaY = y - lastY;
			lastX = x;
			lastY = y;
			long deltaTime = timeStamp - lastTime;
			lastTime = timeStamp;
			// The index wraps, so the 12th sample (numSamples 11) overwrites slot 1.
			int index = numSamples % sampleSize;
			meanX[index] = deltaX;
			meanY[index] = deltaY;
			meanTime[index] = deltaTime;
			numSamples++;
		}

		public void reset (float x, float y, long timeStamp) {
			lastX = x;
			lastY = y;
			deltaX = 0;
			deltaY = 0;
			numSamples = 0;
			for (int i = 0; i < sampleSize; i++) {
				meanX[i] = 0;
				meanY[i] = 0;
				meanTime[i] = 0;
			}
			lastTime = timeStamp;
		}

		public float getVelocityX () {
			float meanX = this.averageFloat(this.meanX, numSamples);
			// Converts the mean gap to seconds. A mean delta of 5 px over a 0.01 s mean gap gives
			// 500 px/s.
			float meanTime = this.averageLong(this.meanTime, numSamples) / 1000000000.0f;
			// A zero mean gap occurs with no samples or identical timestamps. Returning 0 avoids a
			// division by zero.
			if (meanTime == 0) return 0;
			return meanX / meanTime;
		}

		public float getVelocityY () {
			float meanY = this.averageFloat(this.meanY, numSamples);
			float meanTime = this.averageLong(this.meanTime, numSamples) / 1000000000.0f;
			if (meanTime == 0) return 0;
			return meanY / meanTime;
		}

		private float averageFloat (float[] values, int numSamples) {
			float sum = 0;
			// Before the buffer fills, only the slots written so far are averaged.
			int count = Math.min(sampleSize, numSamples);
			for (int i = 0; i < count; i++)
				sum += values[i];
			return sum / count;
		}

		private long averageLong (long[] values, int numSamples) {
			long sum = 0;
			int count = Math.min(sampleSize, numSamples);
			for (int i = 0; i < count; i++)
				sum += values[i];
			// With no samples there is nothing to average, so 0 is returned instead of dividing by
			// zero.
			if (count == 0) return 0;
			return sum / count;
		}
	}
}
