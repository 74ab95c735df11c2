/*
 * Drives the app's GestureDetector with hand-fed touch events and checks which gestures its
 * listener hears: a tap, a long press, a fling after panning, and a two-finger pinch. Setup swaps
 * Gdx.app and Gdx.input for proxies, and teardown puts the originals back. Each test advances
 * eventTime, in nanoseconds, to set the time the detector sees for each event. The listener writes
 * every gesture into events through record, so the tests compare the exact sequence.
 */
package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Feeds touch events straight to the detector. The host's part is played by two small proxies:
 * the input answers the event time the test sets, and the application runs posted runnables
 * (how libGDX's Timer delivers the long press) at once.
 */
public class GestureDetectorTest {
	private final List<String> events = new ArrayList<>();
	private final CountDownLatch longPressed = new CountDownLatch(1);
	private long eventTime = 1_000_000_000L;
	private Application app;
	private Input input;

	@Before
	public void host() {
		app = Gdx.app;
		input = Gdx.input;
		// Every other Application call returns null; postRunnable runs the task on the calling
		// thread, which for the long press is the Timer's thread.
		Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Application.class},
			(proxy, method, args) -> {
				if (method.getName().equals("postRunnable")) ((Runnable) args[0]).run();
				return null;
			});
		// getCurrentEventTime answers the test's clock, boolean queries answer false, and
		// everything else answers null.
		Gdx.input = (Input) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Input.class},
			(proxy, method, args) -> method.getName().equals("getCurrentEventTime") ? eventTime
				: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
	}

	@After
	public void restore() {
		Gdx.app = app;
		Gdx.input = input;
	}

	/**
	 * Only the long-press delay, in seconds, differs between tests; a 10-second delay is far
	 * longer than the short tests run.
	 */
	private GestureDetector detector(float longPressSeconds) {
		return new GestureDetector(20, 0.4f, longPressSeconds, 1f, new GestureDetector.GestureListener() {
			public boolean zoom(float initialDistance, float distance) { return record("zoom " + initialDistance + " " + distance); }
			public boolean pinch(Vector2 i1, Vector2 i2, Vector2 p1, Vector2 p2) { return record("pinch " + i1 + i2 + p1 + p2); }
			public void pinchStop() { record("pinchStop"); }
			public boolean touchDown(float x, float y, int pointer, int button) { return false; }
			public boolean tap(float x, float y, int count, int button) { return record("tap " + x + "," + y + " x" + count); }
			public boolean longPress(float x, float y) {
				record("longPress " + x + "," + y);
				longPressed.countDown();
				return true;
			}
			public boolean panStop(float x, float y, int pointer, int button) { return record("panStop"); }
			public boolean fling(float velocityX, float velocityY, int button) { return record("fling " + Math.round(velocityX) + " " + Math.round(velocityY)); }
			public boolean pan(float x, float y, float deltaX, float deltaY) { return record("pan " + deltaX); }
		});
	}

	/**
	 * Synchronized because the long press is recorded from the Timer's thread while the test
	 * thread also uses events.
	 */
	private synchronized boolean record(String event) {
		events.add(event);
		return true;
	}

	@Test
	public void reportsATap() {
		GestureDetector detector = detector(10);
		detector.touchDown(100, 200, 0, 0);
		// A release 50 ms later and 5 pixels off the touch-down point still counts as a single
		// tap, reported where the finger lifted.
		eventTime += 50_000_000L;
		assertTrue(detector.touchUp(105, 200, 0, 0));
		assertEquals(List.of("tap 105.0,200.0 x1"), events);
	}

	@Test
	public void reportsALongPressAndNoTapAfterIt() throws InterruptedException {
		GestureDetector detector = detector(0.05f);
		detector.touchDown(50, 60, 0, 0);
		// The 0.05-second long press fires on its own; the latch waits up to five seconds for it,
		// and the touchUp after it must add no tap.
		assertTrue(longPressed.await(5, TimeUnit.SECONDS));
		detector.touchUp(50, 60, 0, 0);
		assertEquals(List.of("longPress 50.0,60.0"), events);
	}

	@Test
	public void reportsAFlingWithItsVelocity() {
		GestureDetector detector = detector(10);
		detector.touchDown(100, 100, 0, 0);
		// Drags to x = 130, 160 and 190, each 10 ms after the last, then lifts at 220; each drag
		// reports a pan of 30, and the release ends the pan and reports a horizontal fling of 30
		// px / 0.01 s = 3000 px/s.
		for (int x = 130; x <= 190; x += 30) {
			eventTime += 10_000_000L;
			detector.touchDragged(x, 100, 0);
		}
		eventTime += 10_000_000L;
		detector.touchUp(220, 100, 0, 0);
		// 30 px every 10 ms.
		assertEquals(List.of("pan 30.0", "pan 30.0", "pan 30.0", "panStop", "fling 3000 0"), events);
	}

	@Test
	public void reportsAPinch() {
		GestureDetector detector = detector(10);
		detector.touchDown(100, 100, 0, 0);
		// Pointer 1 moves from (200,100) to (250,100) while pointer 0 stays put, so the distance
		// grows from 100 to 150; pinch gets the initial and current points of both fingers, zoom
		// gets the two distances, and lifting a finger ends the gesture with pinchStop.
		detector.touchDown(200, 100, 1, 0);
		detector.touchDragged(250, 100, 1);
		detector.touchUp(250, 100, 1, 0);
		assertEquals(List.of("pinch (100.0,100.0)(200.0,100.0)(100.0,100.0)(250.0,100.0)", "zoom 100.0 150.0", "pinchStop"), events);
	}
}
