package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for a Mobile Ads internal signal source wrapper that runs a source on a scheduler with a timeout (0 for none). */
public final class ei2 implements ye2 {
    private final ye2 source;
    private final ScheduledExecutorService scheduler;
    private final long timeoutMillis;

    private ei2(ye2 source, ScheduledExecutorService scheduler, long timeoutMillis) {
        this.source = source;
        this.scheduler = scheduler;
        this.timeoutMillis = timeoutMillis;
    }

    public static ye2 a(ye2 source, wc2 policy, ScheduledExecutorService scheduler, long timeoutMillis) {
        return new ei2(source, scheduler, timeoutMillis);
    }

    public static ye2 b(ye2 source, ScheduledExecutorService scheduler) {
        return new ei2(source, scheduler, 0);
    }

    public static ye2 c(ye2 source, ScheduledExecutorService scheduler) {
        return new ei2(source, scheduler, 0);
    }
}
