/*
 * Drives the custom-tabs binder stubs through raw Parcel transactions, as a remote caller would.
 * call writes the callback's interface token and the arguments, transacts, and reads the exception
 * header, leaving the reply at the return value. The callback stub records each decoded call as a
 * string, and the first test sends six transactions and checks their order, arguments and returned
 * bundle. The second test passes the callback stub as a strong binder to a service stub and checks
 * that it arrives as that same object.
 */
package customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsCallbackTest {
    /**
     * Shared by the callback stub and the service stub. JUnit makes a new test instance for each
     * method, so the list starts empty each time.
     */
    private final List<String> calls = new ArrayList<>();

    private final CustomTabsCallback.CallbackStub stub = new CustomTabsCallback.CallbackStub() {
        public void notifyReady(Bundle extras) { calls.add("ready " + extras); }
        public void sendPostMessage(String message, Bundle extras) { calls.add("post " + message); }
        public void notifyRelationship(int relation, Uri origin, boolean usePackage, Bundle extras) { calls.add("relationship " + relation + " " + origin + " " + usePackage); }
        public void sendExtraCallback(String name, Bundle args) { calls.add("extra " + name + " " + args.getString("k")); }
        public void notifyNavigation(int event, Bundle extras) { calls.add("navigation " + event); }
        public Bundle sendExtraCallbackWithResult(String name, Bundle args) {
            calls.add("extraWithResult " + name);
            Bundle result = new Bundle();
            result.putString("answer", "42");
            return result;
        }
    };

    /**
     * The arguments must follow the stub's read order. A nullable Bundle is an int flag, 0 for
     * null or 1 followed by its contents.
     */
    private Parcel call(int code, Consumer<Parcel> arguments) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
        arguments.accept(data);
        Parcel reply = Parcel.obtain();
        stub.transact(code, data, reply, 0);
        // Only data is recycled here. The reply goes back unrecycled for the caller to read.
        data.recycle();
        reply.readException();
        return reply;
    }

    @Test
    public void dispatchesEachTransactionToItsMethod() throws Exception {
        Bundle args = new Bundle();
        args.putString("k", "v");
        // Event 5, then 0 for null extras, recorded as "navigation 5".
        call(CustomTabsCallback.CallbackStub.TRANSACTION_notifyNavigation, p -> { p.writeInt(5); p.writeInt(0); });
        // Flag 1 then the bundle's contents, so the stub reads "k" and records "extra cb v".
        call(CustomTabsCallback.CallbackStub.TRANSACTION_sendExtraCallback, p -> { p.writeString("cb"); p.writeInt(1); args.writeToParcel(p, 0); });
        // Flag 0 makes the extras null, hence "ready null".
        call(CustomTabsCallback.CallbackStub.TRANSACTION_notifyReady, p -> p.writeInt(0));
        call(CustomTabsCallback.CallbackStub.TRANSACTION_sendPostMessage, p -> { p.writeString("hello"); p.writeInt(0); });
        // Relation 2, flag 1 with the Uri, 1 for usePackage true, and 0 for null extras.
        call(CustomTabsCallback.CallbackStub.TRANSACTION_notifyRelationship, p -> {
            p.writeInt(2);
            p.writeInt(1);
            Uri.parse("https://example.com").writeToParcel(p, 0);
            p.writeInt(1);
            p.writeInt(0);
        });
        Parcel reply = call(CustomTabsCallback.CallbackStub.TRANSACTION_sendExtraCallbackWithResult, p -> { p.writeString("ask"); p.writeInt(0); });

        assertEquals(List.of("navigation 5", "extra cb v", "ready null", "post hello",
                "relationship 2 https://example.com true", "extraWithResult ask"), calls);
        // A leading 1 marks a non-null returned bundle, read next from the same reply.
        assertEquals(1, reply.readInt());
        assertEquals("42", Bundle.CREATOR.createFromParcel(reply).getString("answer"));
    }

    @Test
    public void theServiceStubHandsCallsToItsImplementation() throws Exception {
        // newSessionWithExtras is never transacted, so it records nothing.
        CustomTabsService.ServiceStub service = new CustomTabsService.ServiceStub() {
            public boolean warmup(long flags) { calls.add("warmup " + flags); return true; }
            public boolean newSession(CustomTabsCallback callback) { calls.add("session " + (callback == stub)); return true; }
            public boolean newSessionWithExtras(CustomTabsCallback callback, Bundle extras) { return false; }
        };
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(CustomTabsService.ServiceStub.DESCRIPTOR);
        // An in-process binder read back returns the same object, so newSession sees callback ==
        // stub and records "session true".
        data.writeStrongBinder(stub);
        Parcel reply = Parcel.obtain();
        service.transact(CustomTabsService.ServiceStub.TRANSACTION_newSession, data, reply, 0);
        // The reply is rewound before reading its exception header and the boolean result.
        reply.setDataPosition(0);
        reply.readException();
        assertEquals(1, reply.readInt());
        // A direct call through asInterface, recorded after the session entry as "warmup 42".
        assertTrue(CustomTabsService.ServiceStub.asInterface(service).warmup(42));
        assertEquals(List.of("session true", "warmup 42"), calls);
    }
}
