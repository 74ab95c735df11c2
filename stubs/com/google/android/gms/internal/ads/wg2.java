package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for a Mobile Ads internal signal source. */
public final class wg2 implements ye2 {
    private final ie0 client;
    private final int version;
    private final Context context;
    private final re0 config;
    private final ScheduledExecutorService scheduler;
    private final xb3 executor;
    private final String name;

    public wg2(ie0 client, int version, Context context, re0 config, ScheduledExecutorService scheduler, xb3 executor, String name) {
        this.client = client;
        this.version = version;
        this.context = context;
        this.config = config;
        this.scheduler = scheduler;
        this.executor = executor;
        this.name = name;
    }
}
