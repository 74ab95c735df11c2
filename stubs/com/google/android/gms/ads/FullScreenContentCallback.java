package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads full-screen content callback; every event does nothing by default.
 * The four events without an argument keep their short names, since the callers do not show which
 * is which; the one with an error is the failure to show.
 */
public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void b() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void d() {
    }

    public void e() {
    }
}
