package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Mobile Ads binder stub base: user transactions must carry the interface token,
 * then go to {@link #A5}; system transactions go to Binder first.
 */
public class hj extends Binder implements IInterface {
    protected hj(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return A5(code, data, reply, flags);
    }

    /** Handles a user transaction; false when the code is not one of the subclass's. */
    protected boolean A5(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
