/*
 * Wraps the remote service's IBinder. createRequestParcel starts each request with the interface
 * token. transactAndCheck sends the request synchronously, rethrows any exception the remote side
 * reported in the reply, and recycles both parcels.
 */
package appset.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Base proxy for calls to the remote AppSet service.
 */
public class RemoteServiceProxy implements IInterface {
  private final IBinder remote;
  private final String descriptor;

  protected RemoteServiceProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = "com.google.android.gms.appset.internal.IAppSetService";
  }

  protected final Parcel createRequestParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(this.descriptor);
    return parcel;
  }

  @Override
  public final IBinder asBinder() {
    return this.remote;
  }

  protected final void transactAndCheck(int code, Parcel parcel) {
    try {
      Parcel obtain = Parcel.obtain();
      try {
        this.remote.transact(code, parcel, obtain, 0);
        // readException throws if the reply carries an exception, so remote failures reach the
        // caller.
        obtain.readException();
      } finally {
        // The request parcel is recycled here, so callers must not touch it after this call.
        parcel.recycle();
        obtain.recycle();
      }
    } catch (Throwable th) {
      // Any throwable, checked ones included, propagates unchanged through sneakyRethrow even
      // though the method declares none.
      throw sneakyRethrow(th);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
