/*
 * Declares three remote calls: read the advertising ID, and read or set the limit-ad-tracking
 * flag.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface
{
    String getId() throws RemoteException;
    boolean setLimitAdTracking(boolean limit) throws RemoteException;
    boolean isLimitAdTrackingEnabled() throws RemoteException;
}
