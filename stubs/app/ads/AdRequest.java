package app.ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/** Stand-in for the Mobile Ads mediation ad configuration: it keeps the values an adapter is given. */
public class AdRequest {
    private final Context context;
    private final String adUnitId;
    private final Bundle networkExtras;
    private final Bundle customEventExtras;
    private final boolean testing;
    private final Location location;
    private final int gender;
    private final int childDirectedFlag;
    private final String contentUrl;
    private final String searchKeyword;

    /**
     * Keeps each argument in a private field with no getter, unlike the library's configuration,
     * which exposes these values through getters.
     */
    public AdRequest(Context context, String adUnitId, Bundle networkExtras, Bundle customEventExtras, boolean testing,
            Location location, int gender, int childDirectedFlag, String contentUrl, String searchKeyword) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.networkExtras = networkExtras;
        this.customEventExtras = customEventExtras;
        this.testing = testing;
        this.location = location;
        this.gender = gender;
        this.childDirectedFlag = childDirectedFlag;
        this.contentUrl = contentUrl;
        this.searchKeyword = searchKeyword;
    }
}
