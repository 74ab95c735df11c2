/*
 * Throws when a value is null, or when called off the main looper's thread, with the given
 * message.
 */
package ads.util;

import android.os.Looper;

/** Stand-in for the Mobile Ads argument and thread checks. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
