package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal provider of the handler of the BUILD_URL request stage; the handler is known here by its stage. */
public final class gm1 implements i64 {
    private static final gm1 INSTANCE = new gm1();

    public static gm1 a() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return xs2.BUILD_URL;
    }
}
