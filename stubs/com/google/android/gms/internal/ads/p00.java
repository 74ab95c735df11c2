package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** Stand-in for a Mobile Ads binder interface (p00), known here only as a type. */
public interface p00 extends IInterface {
}
