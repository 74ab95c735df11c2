package b3;

/** Stand-in for the Mobile Ads error type: a code, a message and the domain that raised it. */
public class a_2 {
    private final int code;
    private final String message;
    private final String domain;

    public a_2(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }

    public String c() {
        return domain;
    }

    @Override
    public String toString() {
        return domain + " " + code + ": " + message;
    }
}
