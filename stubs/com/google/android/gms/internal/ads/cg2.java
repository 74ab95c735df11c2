package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal reader of one value of the signal module. */
public final class cg2 {
    private cg2() {
    }

    public static String a(wf2 module) {
        return module.d;
    }
}
