package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** Stand-in for a Mobile Ads binder interface (sl), known here only as a type. */
public interface sl extends IInterface {
}
