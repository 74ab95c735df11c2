package u4;

import android.app.Activity;
import android.content.Context;

import t4.h_2;

/**
 * Stand-in for the Play review manager factory. There is no store here, so the manager it makes
 * completes each flow at once, as a local review test manager does.
 */
public class d_2 {
    public static c_2 a(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        return new c_2() {
            @Override
            public h_2<b_2> a() {
                return h_2.forResult(new b_2(System.currentTimeMillis()));
            }

            @Override
            public h_2<Void> b(Activity activity, b_2 reviewInfo) {
                if (reviewInfo == null) {
                    return h_2.forException(new a_2(-1));
                }
                return h_2.forResult(null);
            }
        };
    }
}
