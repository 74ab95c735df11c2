package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal provider of the handler of the HTTP request stage; the handler is known here by its stage. */
public final class km1 implements i64 {
    private static final km1 INSTANCE = new km1();

    public static km1 a() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return xs2.HTTP;
    }
}
