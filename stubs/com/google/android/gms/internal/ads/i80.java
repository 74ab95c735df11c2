package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Mobile Ads error reporter: a reported exception goes to the log under its tag. */
public final class i80 {
    private static final i80 INSTANCE = new i80();

    public static i80 c(Context context) {
        return INSTANCE;
    }

    public void a(Throwable error, String tag) {
        Log.w("Ads", tag, error);
    }
}
