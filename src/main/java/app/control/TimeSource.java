package app.control;

import y2.f_2;

public interface TimeSource extends f_2 {
    /**
     * The interface leaves the unit and origin of the returned long to implementations.
     */
    long currentTime();
}
