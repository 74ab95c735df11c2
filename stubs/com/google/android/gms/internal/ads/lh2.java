package com.google.android.gms.internal.ads;

import java.util.List;

/** Stand-in for a Mobile Ads internal signal source. */
public final class lh2 implements ye2 {
    private final vq client;
    private final xb3 executor;
    private final List<?> names;

    public lh2(vq client, xb3 executor, List<?> names) {
        this.client = client;
        this.executor = executor;
        this.names = names;
    }
}
