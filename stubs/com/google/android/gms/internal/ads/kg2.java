/*
 * Only keeps its four constructor arguments and does nothing else with them.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for a Mobile Ads internal signal source. */
public final class kg2 implements ye2 {
    private final Object client;
    private final Context context;
    private final String name;
    private final xb3 executor;

    public kg2(Object client, Context context, String name, xb3 executor) {
        this.client = client;
        this.context = context;
        this.name = name;
        this.executor = executor;
    }
}
