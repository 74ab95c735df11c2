package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal provider of the handler of the GMS_SIGNALS request stage; the handler is known here by its stage. */
public final class im1 implements i64 {
    private static final im1 INSTANCE = new im1();

    public static im1 a() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return xs2.GMS_SIGNALS;
    }
}
