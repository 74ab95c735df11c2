package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal provider of the handler of the PRE_PROCESS request stage; the handler is known here by its stage. */
public final class nm1 implements i64 {
    private static final nm1 INSTANCE = new nm1();

    public static nm1 a() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return xs2.PRE_PROCESS;
    }
}
