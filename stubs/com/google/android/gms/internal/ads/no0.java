package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal token that only the parent component can make. */
public final class no0 {
    no0() {
    }
}
