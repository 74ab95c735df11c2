package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal request tracker of a source. */
public final class su2 {
    private final Object source;

    su2(Object source) {
        this.source = source;
    }
}
