package app.control;

import y2.f_2;

public interface Controllable extends f_2 {
    void update();

    void setPaused(boolean paused);

    /**
     * Listener receives the controllable it reports on as its only argument.
     */
    interface Listener { void onControl(Controllable controllable); }
}
