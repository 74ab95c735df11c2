package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.loader.LoadCallback;

/**
 * Stand-in for the Mobile Ads interstitial loader. There is no ad server here, so every load
 * answers "no ad" through the callback, as {@code InterstitialAd} does.
 */
public final class t00 {
    private final Context context;
    private final String adUnitId;

    public t00(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void f(Object requestData, LoadCallback callback) {
        callback.onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError(com.google.android.gms.ads.AdRequest.ERROR_CODE_NO_FILL, "No ad to show for " + adUnitId,
                "com.google.android.gms.ads"));
    }
}
