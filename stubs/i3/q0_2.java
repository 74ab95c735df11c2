package i3;

import android.os.IInterface;

/** Stand-in for a Mobile Ads client binder interface (q0_2), known here only as a type. */
public interface q0_2 extends IInterface {
}
