package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal signal component: makes a signal collection ({@link #a}) and gives the collector ({@link #b}). */
abstract class ig2 {
    public abstract bf2 a();

    public abstract dt2 b();
}
