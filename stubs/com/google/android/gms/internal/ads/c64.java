package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal check that a provided value is not null. */
public final class c64 {
    private c64() {
    }

    public static <T> T b(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
