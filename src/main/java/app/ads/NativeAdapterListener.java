/*
 * Declares the events a native adapter reports back, each carrying the adapter that raised it. A
 * loaded ad arrives either as an e3.f_2 with a language string or as a NativeAdMapper, and
 * impressions also carry an e3.f_2.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

/**
 * Interface to communicate events via a native adapter
 */
@Deprecated
public interface NativeAdapterListener {

  void onAdOpened(MediationNativeAdapter adapter);

  void onAdFailedToLoad(MediationNativeAdapter adapter, AdError error);

  void onAdLoaded(MediationNativeAdapter adapter, e3.f_2 ad, String language);

  void onAdClicked(MediationNativeAdapter adapter);

  void onAdLoadedWithMapper(MediationNativeAdapter adapter, NativeAdMapper mapper);

  void onAdLeftApplication(MediationNativeAdapter adapter);

  void onAdImpression(MediationNativeAdapter adapter, e3.f_2 nativeImpressionMapper);

  void onAdClosed(MediationNativeAdapter adapter);
}
