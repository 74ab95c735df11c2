package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.Executors;

/** Stand-in for a Mobile Ads internal parent component: the app context and the providers its child components share. */
public final class so0 {
    private final Context context;
    private final i64 contextProvider;
    private final i64 scheduler = t54.c(() -> Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ads-scheduler");
        thread.setDaemon(true);
        return thread;
    }));
    private final i64 config = t54.c(re0::new);
    private final i64 listener = t54.c(kn1::new);
    private final i64 sharedSource = () -> ci2.a;

    public so0(Context context) {
        this.context = context;
        this.contextProvider = () -> this.context;
    }

    public Context a() {
        return context;
    }

    static so0 D(so0 parent) {
        return parent;
    }

    static i64 q0(so0 parent) {
        return parent.contextProvider;
    }

    static i64 p0(so0 parent) {
        return parent.contextProvider;
    }

    static i64 D0(so0 parent) {
        return parent.scheduler;
    }

    static i64 m0(so0 parent) {
        return parent.config;
    }

    static i64 P(so0 parent) {
        return parent.sharedSource;
    }

    static i64 R(so0 parent) {
        return parent.listener;
    }
}
