package com.google.android.gms.ads.mediation;

/** Stand-in for the Mobile Ads mediation adapter type MediationBannerAdapter; no adapter is present here. */
public interface MediationBannerAdapter {
}
