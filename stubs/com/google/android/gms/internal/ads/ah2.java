package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for a Mobile Ads internal signal source. */
public final class ah2 implements ye2 {
    private final hm client;
    private final xb3 executor;
    private final Context context;

    public ah2(hm client, xb3 executor, Context context) {
        this.client = client;
        this.executor = executor;
        this.context = context;
    }
}
