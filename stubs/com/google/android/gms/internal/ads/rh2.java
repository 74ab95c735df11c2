package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for a Mobile Ads internal signal source. */
public final class rh2 implements ye2 {
    private final o70 client;
    private final ScheduledExecutorService scheduler;
    private final Context context;

    public rh2(o70 client, ScheduledExecutorService scheduler, Context context) {
        this.client = client;
        this.scheduler = scheduler;
        this.context = context;
    }
}
