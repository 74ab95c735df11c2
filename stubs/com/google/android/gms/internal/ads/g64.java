package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for a Mobile Ads internal provider of a set made of its providers' values, built with {@link e64}. */
public final class g64 implements i64 {
    private final List<i64> providers;

    g64(List<i64> providers) {
        this.providers = providers;
    }

    public static e64 a(int individualProviders, int collectionProviders) {
        return new e64(individualProviders);
    }

    @Override
    public Object b() {
        Set<Object> values = new LinkedHashSet<>();
        for (i64 provider : providers) {
            values.add(provider.b());
        }
        return Collections.unmodifiableSet(values);
    }
}
