package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal reader of one value of the signal module. */
public final class yf2 {
    private yf2() {
    }

    public static int a(wf2 module) {
        return module.b;
    }
}
