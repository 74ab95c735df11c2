package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal client of a signal source. */
public final class hm {
}
