/*
 * Builds, from the parent so0 and a wf2 module, what two accessors hand out: a() creates a new bf2
 * from a context, the shared yf0.a executor, twelve sources passed to c73.y, the tracker held in d
 * and a listener taken from the parent, and b() returns whatever the provider in n yields. The
 * constructor must run first, because it wires the provider chain that ends in n. In that chain
 * four stage providers are keyed by xs2 value into j, j joins the module provider e in k, k is the
 * one entry of the set l, l is wrapped by m, and m with the parent's scheduler provider makes n.
 * Each call to a() creates most of its sources anew, rereading the context and the scheduler from
 * the parent and reading the module a through several static helpers.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

final class oo0 extends ig2 {
    private final oo0 c = this;
    private final so0 b;
    private final wf2 a;
    private final i64 d;
    private final i64 e;
    private final i64 f;
    private final i64 g;
    private final i64 h;
    private final i64 i;
    private final i64 j;
    private final i64 k;
    private final i64 l;
    private final i64 m;
    private final i64 n;

    oo0(so0 parent, wf2 module, no0 token) {
        this.b = parent;
        this.a = module;
        i64 sourceProvider = so0.q0(parent);
        // d wraps a tu2 built on the parent's so0.q0 provider, and a() reads its tracker from d on
        // every call.
        d = t54.c(new tu2(sourceProvider));
        this.e = new eg2(module);
        f = t54.c(im1.a());
        g = t54.c(gm1.a());
        h = t54.c(km1.a());
        this.i = t54.c(nm1.a());
        // one provider per request stage
        x54 stageMap = y54.c(4);
        stageMap.b(xs2.GMS_SIGNALS, f);
        stageMap.b(xs2.BUILD_URL, g);
        stageMap.b(xs2.HTTP, h);
        stageMap.b(xs2.PRE_PROCESS, this.i);
        // j is taken from stageMap only after all four stage entries are added, so om1 below
        // receives the GMS_SIGNALS, BUILD_URL, HTTP and PRE_PROCESS providers together.
        j = stageMap.c();
        i64 dependencyProvider = so0.p0(parent);
        xr2 factory = xr2.a();
        // k combines the module provider e, the parent's so0.p0 provider, a factory and the stage
        // map j, and it is the only provider added to the set l.
        k = t54.c(new om1(this.e, dependencyProvider, factory, j));
        e64 setBuilder = g64.a(0, 1);
        setBuilder.a(k);
        l = setBuilder.c();
        // m builds on l and n builds on m, so e, j, k, l, m and n have to be created in this
        // order; b() returns the value of n.
        m = new gt2(l);
        xr2 secondFactory = xr2.a();
        i64 schedulerProvider = so0.D0(parent);
        n = t54.c(new ft2(secondFactory, schedulerProvider, m));
    }

    @Override
    public final bf2 a() {
        // This context is the first of several Context reads from so0.D(b), and it is the one
        // handed to bf2 at the end.
        Context context = so0.D(b).a();
        c64.b(context);
        // The single executor yf0.a goes to every source built here that takes an executor, and
        // also to the returned bf2.
        xb3 executor = yf0.a;
        c64.b(executor);
        fe0 firstClient = new fe0();
        c64.b(executor);
        String moduleString = xf2.a(this.a);
        ye2 firstSource = ei2.a(new hh2(firstClient, executor, moduleString), wc2.a(),
                (ScheduledExecutorService) so0.D0(b).b(), 0);
        o70 secondClient = new o70();
        ScheduledExecutorService scheduler = (ScheduledExecutorService) so0.D0(b).b();
        Context secondContext = so0.D(b).a();
        c64.b(secondContext);
        ye2 secondSource = ei2.b(new rh2(secondClient, scheduler, secondContext),
                (ScheduledExecutorService) so0.D0(b).b());
        ie0 thirdClient = new ie0();
        Context thirdContext = so0.D(b).a();
        c64.b(thirdContext);
        ScheduledExecutorService thirdScheduler = (ScheduledExecutorService) so0.D0(b).b();
        c64.b(executor);
        ye2 thirdSource = fi2.a(pf2.a(thirdClient, thirdContext, thirdScheduler, executor, yf2.a(this.a),
                ag2.a(this.a), bg2.a(this.a)), (ScheduledExecutorService) so0.D0(b).b());
        c64.b(executor);
        ye2 fourthSource = ei2.c(new ni2(executor), (ScheduledExecutorService) so0.D0(b).b());
        ci2 fifthSource = ci2.a;
        Context fourthContext = so0.D(b).a();
        c64.b(fourthContext);
        String secondModuleString = xf2.a(this.a);
        c64.b(executor);
        kg2 sixthSource = new kg2(null, fourthContext, secondModuleString, executor);
        // Slots 0 to 5 are all filled before the array is used, so none of its six entries is
        // unset when it reaches c73.y.
        ye2[] moreSources = new ye2[6];
        hm firstExtraClient = new hm();
        c64.b(executor);
        Context fifthContext = so0.D(b).a();
        c64.b(fifthContext);
        moreSources[0] = new ah2(firstExtraClient, executor, fifthContext);
        vq secondExtraClient = new vq();
        c64.b(executor);
        List moduleList = zf2.a(this.a);
        moreSources[1] = new lh2(secondExtraClient, executor, moduleList);
        ie0 thirdExtraClient = new ie0();
        c64.b(executor);
        String packageString = cg2.a(this.a);
        PackageInfo packageInfo = dg2.a(this.a);
        int moduleNumber = yf2.a(this.a);
        moreSources[2] = new uf2(thirdExtraClient, executor, packageString, packageInfo, moduleNumber);
        ie0 fourthExtraClient = new ie0();
        int secondModuleNumber = yf2.a(this.a);
        Context sixthContext = so0.D(b).a();
        c64.b(sixthContext);
        re0 config = (re0) so0.m0(b).b();
        ScheduledExecutorService fourthScheduler = (ScheduledExecutorService) so0.D0(b).b();
        c64.b(executor);
        String thirdModuleString = xf2.a(this.a);
        moreSources[3] = new wg2(fourthExtraClient, secondModuleNumber, sixthContext, config, fourthScheduler, executor,
                thirdModuleString);
        // Slot 4 is not built here: it comes from the parent's so0.P provider.
        moreSources[4] = (ye2) so0.P(b).b();
        String fourthModuleString = xf2.a(this.a);
        ul fifthExtraClient = new ul();
        re0 secondConfig = (re0) so0.m0(b).b();
        ScheduledExecutorService fifthScheduler = (ScheduledExecutorService) so0.D0(b).b();
        c64.b(executor);
        moreSources[5] = sg2.a(fourthModuleString, fifthExtraClient, secondConfig, fifthScheduler, executor);
        // The six single sources come first and the array's six follow, twelve in all.
        c73 sources = c73.y(firstSource, secondSource, thirdSource, fourthSource, fifthSource, sixthSource, moreSources);
        su2 tracker = (su2) d.b();
        kn1 listener = (kn1) so0.R(b).b();
        return new bf2(context, executor, sources, tracker, listener);
    }

    @Override
    public final dt2 b() {
        return (dt2) n.b();
    }
}
