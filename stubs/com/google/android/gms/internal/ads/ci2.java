package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal signal source that needs nothing, one for the whole app. */
public final class ci2 implements ye2 {
    public static final ci2 a = new ci2();

    private ci2() {
    }
}
