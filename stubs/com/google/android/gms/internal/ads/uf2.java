package com.google.android.gms.internal.ads;

import android.content.pm.PackageInfo;

/** Stand-in for a Mobile Ads internal signal source. */
public final class uf2 implements ye2 {
    private final ie0 client;
    private final xb3 executor;
    private final String packageName;
    private final PackageInfo packageInfo;
    private final int version;

    public uf2(ie0 client, xb3 executor, String packageName, PackageInfo packageInfo, int version) {
        this.client = client;
        this.executor = executor;
        this.packageName = packageName;
        this.packageInfo = packageInfo;
        this.version = version;
    }
}
