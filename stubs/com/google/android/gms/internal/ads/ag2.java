package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal reader of one value of the signal module. */
public final class ag2 {
    private ag2() {
    }

    public static Object a(wf2 module) {
        return module.f;
    }
}
