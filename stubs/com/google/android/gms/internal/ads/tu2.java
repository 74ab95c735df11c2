package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal provider of the request tracker ({@link su2}) of a source. */
public final class tu2 implements i64 {
    private final i64 source;

    public tu2(i64 source) {
        this.source = source;
    }

    @Override
    public Object b() {
        return new su2(source.b());
    }
}
