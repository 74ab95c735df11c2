package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for a Mobile Ads internal signal source. */
public final class sg2 implements ye2 {
    private final String name;
    private final ul client;
    private final re0 config;
    private final ScheduledExecutorService scheduler;
    private final xb3 executor;

    sg2(String name, ul client, re0 config, ScheduledExecutorService scheduler, xb3 executor) {
        this.name = name;
        this.client = client;
        this.config = config;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    public static ye2 a(String name, ul client, re0 config, ScheduledExecutorService scheduler, xb3 executor) {
        return new sg2(name, client, config, scheduler, executor);
    }
}
