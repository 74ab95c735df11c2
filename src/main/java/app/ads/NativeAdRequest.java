/*
 * Extends AdRequest for native ads with one extra options value of type iu; every other argument
 * is forwarded unchanged to the superclass constructor.
 */
package app.ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.iu;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class NativeAdRequest extends AdRequest {

    private final iu nativeAdOptions;

    /**
     * Constructor for native ad requests.
     */
    public NativeAdRequest(Context context, String adUnitId, Bundle networkExtras,
                           Bundle customEventExtras, boolean testing, Location location, int gender,
                           int childDirectedFlag, String contentUrl, String searchKeyword,
                           iu nativeAdOptions) {
        // Unlike AdRequestWithListener, searchKeyword comes before the extra value here, so
        // callers passing positional arguments must follow each class's own order.
        super(context, adUnitId, networkExtras, customEventExtras, testing, location, gender, childDirectedFlag, contentUrl, searchKeyword);
        this.nativeAdOptions = nativeAdOptions;
    }
}
