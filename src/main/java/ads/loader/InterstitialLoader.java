/*
 * Starts an interstitial ad load after checking that all four arguments are non-null and that the
 * caller is on the main thread. It then hands the request data and callback to t00.f, either
 * inline or inside a LoadTask. Subclasses provide the config, listener, mute state and show step
 * for the loaded ad.
 */
package ads.loader;

import android.app.Activity;
import android.content.Context;

import ads.api.AdConfig;
import ads.api.AdEventListener;
import ads.api.LoadRequest;

import ads.client.FlagRegistry;

import ads.util.Checks;

import com.google.android.gms.internal.ads.dt;
import com.google.android.gms.internal.ads.lr;
import com.google.android.gms.internal.ads.t00;
import com.google.android.gms.internal.ads.ye0;

public abstract class InterstitialLoader {
  public static void load(
      final Context context,
      final String adUnitId,
      final LoadRequest request,
      final LoadCallback loadCallback) {
    Checks.checkNotNull(context, "Context cannot be null.");
    Checks.checkNotNull(adUnitId, "AdUnitId cannot be null.");
    Checks.checkNotNull(request, "AdRequest cannot be null.");
    Checks.checkNotNull(loadCallback, "LoadCallback cannot be null.");
    // Runs after the null checks, so a null argument is reported first even off the main thread.
    Checks.checkMainThread("#008 Must be called on the main UI thread.");
    lr.a(context);
    // The load moves to ye0.b only when dt.i and the lr.A9 flag both read true, and the return
    // keeps it from also running inline.
    if (((Boolean) dt.i.e()).booleanValue()) {
      if (((Boolean) FlagRegistry.getReader().read(lr.A9)).booleanValue()) {
        ye0.b.execute(new LoadTask(context, adUnitId, request, loadCallback));
        return;
      }
    }
    new t00(context, adUnitId).f(request.getRequestData(), loadCallback);
  }

  public abstract AdConfig getConfig();

  public abstract void setListener(final AdEventListener listener);

  public abstract void setMuted(final boolean mute);

  public abstract void show(final Activity activity);
}
