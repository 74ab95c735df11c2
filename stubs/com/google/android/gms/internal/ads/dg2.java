package com.google.android.gms.internal.ads;

import android.content.pm.PackageInfo;

/** Stand-in for a Mobile Ads internal reader of one value of the signal module. */
public final class dg2 {
    private dg2() {
    }

    public static PackageInfo a(wf2 module) {
        return module.e;
    }
}
