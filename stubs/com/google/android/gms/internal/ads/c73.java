package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Stand-in for a Mobile Ads internal set of signal sources, in the order given. */
public final class c73 {
    private final List<ye2> sources;

    private c73(List<ye2> sources) {
        this.sources = Collections.unmodifiableList(sources);
    }

    public static c73 y(ye2 a, ye2 b, ye2 c, ye2 d, ye2 e, ye2 f, ye2... more) {
        List<ye2> sources = new ArrayList<>(Arrays.asList(a, b, c, d, e, f));
        sources.addAll(Arrays.asList(more));
        return new c73(sources);
    }
}
