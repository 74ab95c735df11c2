package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Map;

/** Stand-in for a Mobile Ads internal provider of a map of providers, built with {@link x54}. */
public final class y54 implements i64 {
    private final Map<Object, i64> providers;

    y54(Map<Object, i64> providers) {
        this.providers = Collections.unmodifiableMap(providers);
    }

    public static x54 c(int size) {
        return new x54(size);
    }

    @Override
    public Object b() {
        return providers;
    }
}
