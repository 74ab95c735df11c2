package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads native ad options that a native ad request carries. */
public final class iu {
}
