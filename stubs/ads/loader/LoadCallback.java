package ads.loader;

/** Stand-in for the Mobile Ads interstitial load callback: loaded or failed; both do nothing by default. */
public abstract class LoadCallback {
    public void onAdLoaded(InterstitialLoader ad) {
    }

    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
    }
}
