/*
 * Declares a disposable source that reports the current time as a long.
 */
package app.control;

import com.badlogic.gdx.utils.Disposable;

public interface TimeSource extends Disposable {
    long currentTime();
}
