/*
 * Runnable that carries the four load arguments to another thread and there runs the same t00 load
 * that InterstitialLoader.load otherwise runs inline.
 */
package ads.loader;

import android.content.Context;

import ads.api.LoadRequest;

import com.google.android.gms.internal.ads.i80;
import com.google.android.gms.internal.ads.t00;

/** Runnable that loads the ad and reports an {@link IllegalStateException}. */
public final class LoadTask implements Runnable {
  public final Context context;
  public final String adUnitId;
  public final LoadRequest request;
  public final LoadCallback callback;

  public LoadTask(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.request = request;
    this.callback = callback;
  }

  @Override
  public final void run() {
    final Context context = this.context;
    final String adUnitId = this.adUnitId;
    final LoadRequest request = this.request;
    final LoadCallback callback = this.callback;

    try {
      new t00(context, adUnitId).f(request.getRequestData(), callback);
    } catch (IllegalStateException illegalStateException) {
      // Only IllegalStateException is caught; it is passed with the label "InterstitialAd.load" to
      // i80.c(context).a, and any other exception escapes run.
      i80.c(context).a(illegalStateException, "InterstitialAd.load");
    }
  }
}
