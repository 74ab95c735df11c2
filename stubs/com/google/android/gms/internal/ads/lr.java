package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads flag definitions. Each flag has a default value; no server
 * overrides it here, so loading the flags for a context only checks the context.
 */
public final class lr {
    /** Whether an interstitial loads on a background thread. */
    public static final lr A9 = new lr(Boolean.FALSE);

    private final Object defaultValue;

    private lr(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object defaultValue() {
        return defaultValue;
    }

    public static void a(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
    }
}
