package u4;

import android.app.Activity;

import t4.h_2;

/** Stand-in for the Play review manager: request a review flow ({@link #a}), then launch it ({@link #b}). */
public interface c_2 {
    h_2<b_2> a();

    h_2<Void> b(Activity activity, b_2 reviewInfo);
}
