package appset.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub that checks the interface token before handing a transaction to dispatchTransaction
 */
public class AppSetCallbackStub extends Binder implements IInterface {

  protected AppSetCallbackStub(String descriptor) {
    this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  /**
   * Handles a transaction; subclasses provide the implementation.
   *
   * @param code The Android IPC method being invoked
   * @param data Serialized data enclosing any data to be sent with the request
   * @param reply Serialized data returned from the request
   * @param flags Any optional flags included in the method invocation
   */
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    throw null;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above 0xFFFFFF (16777215) are reserved for system transactions such as interface
    // queries and pings, so Binder gets them first.
    if (code > IBinder.LAST_CALL_TRANSACTION) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      // User codes must carry this stub's interface token. A mismatch throws SecurityException
      // before any argument is read.
      data.enforceInterface(this.getInterfaceDescriptor());
    }
    return dispatchTransaction(code, data, reply, flags);
  }
}
