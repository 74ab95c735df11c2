/*
 * Holds the remote binder and the interface token that goes into every request, and wraps one
 * synchronous transaction. Callers get a request from createRequestParcel, add any arguments, and
 * pass it to transactForResult. That method recycles the request in every case and returns a reply
 * the caller must recycle.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxyBase implements IInterface
{
    private final IBinder binder;
    private final String descriptor;

    // The descriptor argument is ignored; the advertising ID service descriptor is always used.
    protected BinderProxyBase(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor= "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    protected final Parcel createRequestParcel() {
        Parcel instance = Parcel.obtain();
        instance.writeInterfaceToken(this.descriptor);
        return instance;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel transactForResult(int code, Parcel parcel) throws RemoteException {
        Parcel result = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, result, 0);
            result.readException();
            return result;
        } catch (RuntimeException e) {
            result.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
