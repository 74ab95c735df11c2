package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal request stage. */
public enum xs2 {
    GMS_SIGNALS, BUILD_URL, HTTP, PRE_PROCESS
}
