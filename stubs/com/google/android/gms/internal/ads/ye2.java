package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal signal source, one of those whose signals go into an ad request. */
public interface ye2 {
}
