package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal timeout policy, one for the whole app. */
public final class wc2 {
    private static final wc2 INSTANCE = new wc2();

    private wc2() {
    }

    public static wc2 a() {
        return INSTANCE;
    }
}
