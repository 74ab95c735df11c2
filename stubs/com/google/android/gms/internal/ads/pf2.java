package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for a Mobile Ads internal signal source. */
public final class pf2 implements ye2 {
    private final ie0 client;
    private final Context context;
    private final ScheduledExecutorService scheduler;
    private final xb3 executor;
    private final int version;
    private final Object first;
    private final Object second;

    pf2(ie0 client, Context context, ScheduledExecutorService scheduler, xb3 executor, int version, Object first, Object second) {
        this.client = client;
        this.context = context;
        this.scheduler = scheduler;
        this.executor = executor;
        this.version = version;
        this.first = first;
        this.second = second;
    }

    public static ye2 a(ie0 client, Context context, ScheduledExecutorService scheduler, xb3 executor, int version, Object first, Object second) {
        return new pf2(client, context, scheduler, executor, version, first, second);
    }
}
