package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads client-side switch; {@link #i} (background loading) is off. */
public final class dt {
    public static final dt i = new dt(Boolean.FALSE);

    private final Object value;

    private dt(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
