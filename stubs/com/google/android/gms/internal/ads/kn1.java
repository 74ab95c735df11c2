package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal listener of the signal collection. */
public final class kn1 {
}
