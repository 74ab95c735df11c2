package i3;

import android.os.IInterface;

/** Stand-in for a Mobile Ads client binder interface (c2_2), known here only as a type. */
public interface c2_2 extends IInterface {
}
