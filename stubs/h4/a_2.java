package h4;

import android.os.IInterface;

/** Stand-in for the Play services object wrapper that passes an object across a binder. */
public interface a_2 extends IInterface {
}
