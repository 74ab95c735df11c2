package com.google.android.gms.internal.ads;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for a Mobile Ads internal signal collector: the scheduler and the request pipelines it runs on. */
public final class dt2 {
    private final ScheduledExecutorService scheduler;
    private final Set<?> pipelines;

    dt2(ScheduledExecutorService scheduler, Set<?> pipelines) {
        this.scheduler = scheduler;
        this.pipelines = pipelines;
    }
}
