package com.google.android.gms.internal.ads;

import java.util.List;

/** Stand-in for a Mobile Ads internal reader of one value of the signal module. */
public final class zf2 {
    private zf2() {
    }

    public static List<?> a(wf2 module) {
        return module.c;
    }
}
