/*
 * Answers Parcel transactions for the descriptor string passed to hj: A5 handles codes 1 and 2 and
 * returns false for any other code.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public abstract class o00 extends hj implements p00 {
    public o00() {
        super("com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
    }

    @Override
    protected final boolean A5(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // Code 2 reads an int before the shared success reply, while code 1 goes straight to
            // the reply.
            data.readInt();
            ij.c(data);
        }
        reply.writeNoException();
        return true;
    }
}
