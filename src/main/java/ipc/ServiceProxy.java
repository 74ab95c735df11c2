/*
 * Client-side base for a binder interface. Subclasses get a request parcel already stamped with
 * the interface descriptor, write their arguments, and then send it either one-way or with a reply
 * whose exception is rethrown. Both send methods recycle the request parcel, so callers must not
 * touch it afterwards.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base proxy to pass a parcel to an IBinder. */
public class ServiceProxy implements IInterface {
  private final IBinder binder;
  private final String descriptor;

  protected ServiceProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  protected final void transactNoReply(int code, Parcel obtain) {
    try {
      try {
        binder.transact(code, obtain, null, IBinder.FLAG_ONEWAY);
      } finally {
        obtain.recycle();
      }
    } catch (Throwable thrown) {
      // Rethrows whatever transact threw, including a checked RemoteException, without declaring
      // it.
      throw sneakyThrow(thrown);
    }
  }

  protected final Parcel obtainRequestParcel() {
    Parcel obtain = Parcel.obtain();
    obtain.writeInterfaceToken(descriptor);
    return obtain;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  protected final void transactAndReadException(int code, Parcel parcel) throws RemoteException {
    Parcel obtain = Parcel.obtain();
    try {
      binder.transact(code, parcel, obtain, 0);
      // Rethrows any exception the remote side wrote into the reply.
      obtain.readException();
    } finally {
      parcel.recycle();
      obtain.recycle();
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
