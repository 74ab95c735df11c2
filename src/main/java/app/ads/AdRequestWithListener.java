/*
 * Extends AdRequest with one extra b3.g_2 argument: every other argument goes unchanged to the
 * superclass constructor, and the extra value is kept in a final field.
 */
package app.ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AdRequestWithListener extends AdRequest {

    private final b3.g_2 extraParams;

    public AdRequestWithListener(Context context, String adUnitId, Bundle networkExtras,
                                 Bundle customEventExtras, boolean testing, Location location, int gender,
                                 int childDirectedFlag, String contentUrl, b3.g_2 extraParams,
                                 String searchKeyword) {
        super(context, adUnitId, networkExtras, customEventExtras, testing, location, gender, childDirectedFlag, contentUrl, searchKeyword);
        // Assigned only after super(...) because Java runs the superclass constructor first; being
        // final, it cannot change afterwards.
        this.extraParams = extraParams;
    }
}
