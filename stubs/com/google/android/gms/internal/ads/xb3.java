package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** Stand-in for a Mobile Ads internal executor that signal sources run on. */
public interface xb3 extends Executor {
}
