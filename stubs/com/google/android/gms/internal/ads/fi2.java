package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for a Mobile Ads internal signal source wrapper, as {@link ei2}. */
public final class fi2 {
    private fi2() {
    }

    public static ye2 a(ye2 source, ScheduledExecutorService scheduler) {
        return ei2.b(source, scheduler);
    }
}
