package b3;

/** Stand-in for the Mobile Ads request, built with its builder {@link a_2}. */
public class f_2 {
    f_2() {
    }

    /** Builder of a request. */
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
