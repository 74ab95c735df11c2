package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for a Mobile Ads internal provider of the request pipeline: each stage with its handler, and what it depends on. */
public final class om1 implements i64 {
    private final i64 module;
    private final i64 dependency;
    private final xr2 clock;
    private final i64 stages;

    public om1(i64 module, i64 dependency, xr2 clock, i64 stages) {
        this.module = module;
        this.dependency = dependency;
        this.clock = clock;
        this.stages = stages;
    }

    @Override
    public Object b() {
        Map<Object, Object> handlers = new LinkedHashMap<>();
        for (Map.Entry<?, ?> stage : ((Map<?, ?>) stages.b()).entrySet()) {
            handlers.put(stage.getKey(), ((i64) stage.getValue()).b());
        }
        return handlers;
    }
}
