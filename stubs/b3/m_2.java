package b3;

/** Stand-in for the Mobile Ads load error: the error handed to a load callback. */
public class m_2 extends a_2 {
    public m_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
