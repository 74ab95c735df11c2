/*
 * Declares an interface extending Android's IInterface with five abstract methods that take or
 * return i3, h4 and sl types.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface ll extends IInterface {
    void T4(boolean value);

    void a4(i3.c2_2 listener);

    i3.q0_2 c();

    i3.j2_2 e();

    void i5(h4.a_2 wrapper, sl adCallback);
}
