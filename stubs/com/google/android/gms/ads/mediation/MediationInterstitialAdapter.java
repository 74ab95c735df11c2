package com.google.android.gms.ads.mediation;

/** Stand-in for the Mobile Ads mediation adapter type MediationInterstitialAdapter; no adapter is present here. */
public interface MediationInterstitialAdapter {
}
