package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal provider of the set of request pipelines. */
public final class gt2 implements i64 {
    private final i64 pipelines;

    public gt2(i64 pipelines) {
        this.pipelines = pipelines;
    }

    @Override
    public Object b() {
        return pipelines.b();
    }
}
