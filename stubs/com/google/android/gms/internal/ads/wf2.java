package com.google.android.gms.internal.ads;

import android.content.pm.PackageInfo;
import java.util.List;

/** Stand-in for a Mobile Ads internal signal module: the values the signal sources are built with. */
public final class wf2 {
    final String a;
    final int b;
    final List<?> c;
    final String d;
    final PackageInfo e;
    final Object f;
    final Object g;

    public wf2(String a, int b, List<?> c, String d, PackageInfo e, Object f, Object g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
