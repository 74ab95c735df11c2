/*
 * Declares a disposable object that is updated and pausable, plus a callback receiving one.
 */
package app.control;

import com.badlogic.gdx.utils.Disposable;

public interface Controllable extends Disposable {
    void update();

    void setPaused(boolean paused);

    interface Listener { void onControl(Controllable controllable); }
}
