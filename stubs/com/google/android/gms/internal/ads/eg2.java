package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal provider of the signal module itself. */
public final class eg2 implements i64 {
    private final wf2 module;

    public eg2(wf2 module) {
        this.module = module;
    }

    @Override
    public Object b() {
        return module;
    }
}
