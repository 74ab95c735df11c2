/*
 * Server-side base binder that registers itself under a descriptor and routes incoming
 * transactions to onInternalTransact, which subclasses override.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base stub that checks the interface token and dispatches transactions. */
public class ServiceStub extends Binder implements IInterface {
  protected ServiceStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // User call codes must carry the matching interface token. Higher system codes go first to
    // Binder's own handling and reach onInternalTransact only when that declines them.
    if (code <= IBinder.LAST_CALL_TRANSACTION) {
      data.enforceInterface(getInterfaceDescriptor());
    } else if (super.onTransact(code, data, reply, flags)) {
      return true;
    }
    return onInternalTransact(code, data, reply, flags);
  }

  protected boolean onInternalTransact(int code, Parcel data, Parcel reply, int flags) {
    throw null;
  }
}
