package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for a Mobile Ads internal signal collection of one ad request: its sources and where it runs. */
public final class bf2 {
    private final Context context;
    private final xb3 executor;
    private final c73 sources;
    private final su2 tracker;
    private final kn1 listener;

    public bf2(Context context, xb3 executor, c73 sources, su2 tracker, kn1 listener) {
        this.context = context;
        this.executor = executor;
        this.sources = sources;
        this.tracker = tracker;
        this.listener = listener;
    }
}
