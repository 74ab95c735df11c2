package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for a Mobile Ads internal builder of a {@link y54}: one provider per key. */
public final class x54 {
    private final Map<Object, i64> providers;

    x54(int size) {
        providers = new LinkedHashMap<>(size);
    }

    public x54 b(Object key, i64 provider) {
        providers.put(key, provider);
        return this;
    }

    public i64 c() {
        return new y54(providers);
    }
}
