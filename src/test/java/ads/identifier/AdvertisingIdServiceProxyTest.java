/*
 * Wraps a local Binder in AdvertisingIdServiceProxy and checks that the proxy's calls reach it and
 * read its replies. The binder answers transaction 1 with an id string and 6 with the
 * limit-tracking flag, and on 2 it stores the flag it is sent. The flag lives in a one-element
 * array so the anonymous binder can change it and a later read sees the change.
 */
package ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdServiceProxyTest {

    @Test
    public void readsTheIdAndTheLimitTrackingFlagFromTheService() throws Exception {
        boolean[] limit = {true};
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface fails the call unless the proxy wrote this interface token
                // first.
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // The reply starts with a no-exception header, which the proxy reads before the
                // result.
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString("38400000-8cf0-11bd-b23e-10b96e40000d");
                } else if (code == 6) {
                    reply.writeInt(limit[0] ? 1 : 0);
                } else if (code == 2) {
                    limit[0] = data.readInt() != 0;
                    reply.writeInt(1);
                } else {
                    // Any other code returns false, so a wrong code from the proxy gets no answer.
                    return false;
                }
                return true;
            }
        };
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(service);
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", proxy.getId());
        assertTrue(proxy.isLimitAdTrackingEnabled());
        // The setter must report the reply of 1 as true, and the next read must see the stored
        // false.
        assertTrue(proxy.setLimitAdTracking(false));
        assertFalse(proxy.isLimitAdTrackingEnabled());
    }
}
