package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal ad configuration shared by signal sources. */
public final class re0 {
}
