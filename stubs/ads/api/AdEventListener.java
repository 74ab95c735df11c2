package ads.api;

/** Stand-in for the Mobile Ads full-screen content callback that a loaded interstitial reports to. */
public abstract class AdEventListener {
}
