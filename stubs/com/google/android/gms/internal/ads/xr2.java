package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal clock, one for the whole app. */
public final class xr2 {
    private static final xr2 INSTANCE = new xr2();

    private xr2() {
    }

    public static xr2 a() {
        return INSTANCE;
    }
}
