package b3;

/** Stand-in for the Mobile Ads full-screen content callback; every event does nothing by default. */
public abstract class l_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 error) {
    }

    public void d() {
    }

    public void e() {
    }
}
