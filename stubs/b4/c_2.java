package b4;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Play services client connection. It is not connected until the service's
 * binder arrives ({@link #onServiceConnected}); then {@link #D} gives the service interface.
 */
public abstract class c_2 {
    private IInterface service;

    protected abstract IInterface createServiceInterface(IBinder binder);

    public final synchronized void onServiceConnected(IBinder binder) {
        service = createServiceInterface(binder);
    }

    public final synchronized IInterface D() {
        if (service == null) {
            throw new IllegalStateException("Not connected: the service has not been bound yet.");
        }
        return service;
    }
}
