package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal provider wrapper that asks its provider once and keeps the value. */
public final class t54 implements i64 {
    private i64 provider;
    private Object value;

    private t54(i64 provider) {
        this.provider = provider;
    }

    public static i64 c(i64 provider) {
        return provider instanceof t54 ? provider : new t54(provider);
    }

    @Override
    public synchronized Object b() {
        if (provider != null) {
            value = provider.b();
            provider = null;
        }
        return value;
    }
}
