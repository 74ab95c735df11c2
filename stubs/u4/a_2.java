package u4;

/** Stand-in for the Play review exception, with its error code. */
public class a_2 extends Exception {
    private final int errorCode;

    public a_2(int errorCode) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
    }

    public int c() {
        return errorCode;
    }
}
