package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads load error: the error handed to a load callback. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
