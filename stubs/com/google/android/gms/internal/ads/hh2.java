package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal signal source. */
public final class hh2 implements ye2 {
    private final fe0 client;
    private final xb3 executor;
    private final String name;

    public hh2(fe0 client, xb3 executor, String name) {
        this.client = client;
        this.executor = executor;
        this.name = name;
    }
}
