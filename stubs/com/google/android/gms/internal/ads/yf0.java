package com.google.android.gms.internal.ads;

import java.util.concurrent.Executors;

/** Stand-in for a Mobile Ads internal background executor: work runs on a pool thread. */
public final class yf0 {
    public static final xb3 a = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ads-signals");
        thread.setDaemon(true);
        return thread;
    })::execute;

    private yf0() {
    }
}
