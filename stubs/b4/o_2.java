package b4;

/** Stand-in for the Play services argument checks. */
public final class o_2 {
    private o_2() {
    }

    public static <T> T h(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
