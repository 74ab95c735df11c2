package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal provider: gives its value on {@link #b}. */
public interface i64 {
    Object b();
}
