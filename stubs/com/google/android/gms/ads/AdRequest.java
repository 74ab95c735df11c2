package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads request, built with its {@link Builder}. */
public class AdRequest {
    /** The load error code for "no ad to show". */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    /** Builder of a request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
