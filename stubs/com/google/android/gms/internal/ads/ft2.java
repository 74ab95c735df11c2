package com.google.android.gms.internal.ads;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for a Mobile Ads internal provider of the signal collector ({@link dt2}) over the request pipelines. */
public final class ft2 implements i64 {
    private final xr2 clock;
    private final i64 scheduler;
    private final i64 pipelines;

    public ft2(xr2 clock, i64 scheduler, i64 pipelines) {
        this.clock = clock;
        this.scheduler = scheduler;
        this.pipelines = pipelines;
    }

    @Override
    public Object b() {
        return new dt2((ScheduledExecutorService) scheduler.b(), (Set<?>) pipelines.b());
    }
}
