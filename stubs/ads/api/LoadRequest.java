package ads.api;

import android.os.Bundle;

/** Stand-in for the Mobile Ads request: what it sends is its bundle of extras. */
public class LoadRequest {
    private final Bundle extras = new Bundle();

    public Bundle getRequestData() {
        return extras;
    }
}
