/*
 * Client-side stub that turns each AdvertisingIdService call into one binder transaction. Each
 * call builds a request carrying the interface token, sends it with a fixed transaction code,
 * reads the result and recycles the reply. The base class recycles the request, so this class
 * releases only the reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BinderProxyBase implements AdvertisingIdService
{
    AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactForResult(1, createRequestParcel());
        String readString = reply.readString();
        reply.recycle();
        return readString;

    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel reply = transactForResult(6, createRequestParcel());
        boolean isLimitAdTrackingEnabled = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return isLimitAdTrackingEnabled;

    }

    @Override
    public final boolean setLimitAdTracking(boolean limit) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelUtils.writeBoolean(createRequestParcel, limit);
        // The flag is written after the interface token, so the service reads it as the first
        // argument of transaction 2.
        Parcel reply = transactForResult(2, createRequestParcel);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;

    }
}
