/*
 * Declares the callbacks a banner adapter uses to report load success or failure (with an
 * AdError), opening, closing, leaving the application and named app events, each receiving the
 * adapter that raised it.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;

/**
 * Interface to communicate events via a banner adapter
 */
@Deprecated
public interface BannerAdapterListener {

    void onAdLoaded(MediationBannerAdapter adapter);

    void onAdFailedToLoad(MediationBannerAdapter adapter, AdError error);

    void onAdOpened(MediationBannerAdapter adapter);

    void onAdClosed(MediationBannerAdapter adapter);

    void onAdLeftApplication(MediationBannerAdapter adapter);

    void onAppEvent(MediationBannerAdapter adapter, String name, String info);
}
