/*
 * Runs a ServiceProxy over an in-process ServiceStub under Robolectric, so real android Parcels
 * carry the calls. The stub records each transaction code with the string it reads from the data.
 * When a reply parcel is given, it writes no exception, or an IllegalArgumentException for code 2.
 * The test checks that the calls arrive in order and that transactAndReadException rethrows the
 * exception the stub wrote.
 */
package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceProxyTest {

    @Test
    public void carriesATransactionAndRethrowsAWrittenException() throws Exception {
        List<String> received = new ArrayList<>();
        ServiceStub stub = new ServiceStub("test.IService") {
            @Override
            protected boolean onInternalTransact(int code, Parcel data, Parcel reply, int flags) {
                received.add(code + " " + data.readString());
                // A one-way call may come with no reply parcel, so the stub writes a result only
                // when a reply parcel exists.
                if (reply != null) {
                    if (code == 2) {
                        reply.writeException(new IllegalArgumentException("unknown name"));
                    } else {
                        reply.writeNoException();
                    }
                }
                return true;
            }
        };
        // The empty braces make an anonymous subclass, which works whether ServiceProxy is
        // abstract or has a protected constructor; it gets the same descriptor string as the stub.
        ServiceProxy proxy = new ServiceProxy(stub, "test.IService") { };

        Parcel first = proxy.obtainRequestParcel();
        first.writeString("first");
        proxy.transactAndReadException(3, first);
        Parcel oneWay = proxy.obtainRequestParcel();
        oneWay.writeString("one-way");
        proxy.transactNoReply(5, oneWay);
        Parcel bad = proxy.obtainRequestParcel();
        bad.writeString("bad");
        try {
            proxy.transactAndReadException(2, bad);
            fail("the stub's exception should reach the caller");
        } catch (IllegalArgumentException e) {
            assertEquals("unknown name", e.getMessage());
        }
        // The "5 one-way" entry shows the one-way call reached the stub, and the list order shows
        // the calls were received in the order they were made.
        assertEquals(List.of("3 first", "5 one-way", "2 bad"), received);
    }
}
