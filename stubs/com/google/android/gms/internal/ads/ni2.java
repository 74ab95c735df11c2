package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal signal source. */
public final class ni2 implements ye2 {
    private final xb3 executor;

    public ni2(xb3 executor) {
        this.executor = executor;
    }
}
