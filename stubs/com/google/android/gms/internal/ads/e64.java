package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Mobile Ads internal builder of a {@link g64}. */
public final class e64 {
    private final List<i64> providers;

    e64(int size) {
        providers = new ArrayList<>(size);
    }

    public e64 a(i64 provider) {
        providers.add(provider);
        return this;
    }

    public i64 c() {
        return new g64(providers);
    }
}
