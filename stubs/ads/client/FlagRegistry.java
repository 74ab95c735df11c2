package ads.client;

import com.google.android.gms.internal.ads.lr;

/** Stand-in for the Mobile Ads flag store. No server sends flag values here, so each flag reads its default. */
public final class FlagRegistry {
    private static final Reader READER = new Reader();

    private FlagRegistry() {
    }

    public static Reader getReader() {
        return READER;
    }

    /** Reads flag values. */
    public static final class Reader {
        public Object read(Object flag) {
            return ((lr) flag).defaultValue();
        }
    }
}
