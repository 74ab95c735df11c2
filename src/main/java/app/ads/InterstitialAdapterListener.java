package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

/**
 * Interface to communicate events via an interstitial adapter
 */
@Deprecated
public interface InterstitialAdapterListener {

  /**
   * This failure callback reports only an int code.
   */
  @Deprecated
  void onAdFailedToLoad(MediationInterstitialAdapter adapter, int errorCode);

  /**
   * This failure callback carries the error as an AdError object.
   */
  void onAdFailedToLoadWithError(MediationInterstitialAdapter adapter, AdError error);

  void onAdClicked(MediationInterstitialAdapter adapter);

  void onAdOpened(MediationInterstitialAdapter adapter);

  void onAdClosed(MediationInterstitialAdapter adapter);
}
