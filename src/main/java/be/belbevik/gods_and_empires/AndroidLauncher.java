/*
 * Acts as the Android entry point. It starts the libGDX game and supplies the platform services:
 * toasts, opening store and social pages in a browser, and review requests through the Play review
 * library. On creation it builds the Numbers game, hands it to libGDX, and then loads an
 * interstitial ad that is shown as soon as it loads. A load failure, a show failure, or callback e
 * each call onAdDismissed, which resumes the game view.
 */
package be.belbevik.gods_and_empires;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import game.Numbers;

import platform.PlatformServices;

import com.google.android.gms.tasks.Task;

import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class AndroidLauncher extends com.badlogic.gdx.backends.android.AndroidApplication implements PlatformServices {

    private InterstitialAd interstitialAd;
    /**
     * onAdDismissed resumes this, so onCreate sets it before loading any ad.
     */
    private Numbers gameView;

    private static void showReviewSuccess(Task result){
        System.out.println("SHOW REVIEW SUCCESS");
    }

    /**
     * Runs when the review request task completes. isSuccessful() decides whether getResult() is read
     * as the review info or getException() is used instead.
     */
    private void handleReviewResult(ReviewManager manager, Task request){
        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) request.getResult();
            // Launches the review flow with the info from the request; the completion listener
            // only logs.
            manager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(result -> showReviewSuccess(result));
        } else {
            ((ReviewException) request.getException()).getErrorCode();
        }
    }

    private void openUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // startActivity throws ActivityNotFoundException if no app can handle the view intent.
        startActivity(browserIntent);
    }

    private void loadInterstitialAd() {
        AdRequest request = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource.
        InterstitialAd.load(this, getResources().getString(R.string.ads_launcher), request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        AndroidLauncher.this.interstitialAd = interstitialAd;
                        AndroidLauncher.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void a() {
                            }

                            @Override
                            public void b() {
                                // Clears the stored ad.
                                AndroidLauncher.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A failed show also clears the ad and resumes the game view.
                                AndroidLauncher.this.interstitialAd = null;
                                AndroidLauncher.this.onAdDismissed();
                            }

                            @Override
                            public void d() {
                            }

                            @Override
                            public void e() {
                                AndroidLauncher.this.onAdDismissed();
                            }
                        });
                        // Shown straight after it loads, so the ad appears at startup rather than
                        // on request.
                        interstitialAd.show(AndroidLauncher.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        // With no ad, the game view is resumed at once.
                        AndroidLauncher.this.onAdDismissed();
                    }
                });
    }

    public static void toast(final Activity activity, final String message) {
        // A toast must be created on the UI thread, so the work is posted there from whatever
        // thread calls.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }

    public void onAdDismissed() {
        // Needs onCreate to have run first, because gameView is null until then.
        gameView.resume();
    }

    @Override
    public void openStore() {
        // Opens the store listing through openUrl.
        openUrl("https://play.google.com/store/apps/details?id=com.example.game");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.badlogic.gdx.backends.android.AndroidApplicationConfiguration config = new com.badlogic.gdx.backends.android.AndroidApplicationConfiguration();
        gameView = new Numbers(this);
        // libGDX starts with the game before the ad load, so the game exists when any ad callback
        // fires.
        initialize(gameView, config);
        loadInterstitialAd();
    }

    @Override
    public void showToast(String message) {
        toast(AndroidLauncher.this, message);
    }

    @Override
    public void openFacebook() {
        openUrl("www.facebook.com/example_page/");
    }

    @Override
    public void requestReview() {
        // The request runs asynchronously, and handleReviewResult handles its outcome on
        // completion.
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> handleReviewResult(manager, task));
    }
}
