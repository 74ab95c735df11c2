package l3;

import android.app.Activity;
import android.content.Context;

import b3.f_2;
import b3.l_2;
import b3.m_2;

/**
 * Stand-in for the Mobile Ads interstitial. There is no ad server here, so every load answers
 * "no ad" through the callback's failure method.
 */
public abstract class a_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static void b(Context context, String adUnitId, f_2 request, b_2 callback) {
        if (context == null || adUnitId == null || request == null || callback == null) {
            throw new NullPointerException("context, ad unit id, request and callback are required");
        }
        callback.a(new m_2(ERROR_CODE_NO_FILL, "No ad to show for " + adUnitId, "com.google.android.gms.ads"));
    }

    public abstract void c(l_2 callback);

    public abstract void e(Activity activity);
}
