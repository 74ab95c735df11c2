/*
 * Checks one request round trip to the app-set service, with a Binder in this process playing the
 * service. The Binder checks the interface token, reads the request parcelable and the callback
 * binder in that order, and answers with a status and a result in a one-way call to the callback.
 * A k4.d_2 connection wraps the Binder in an AppSetServiceClient once connected. The consumer
 * sends through it, and the callback completes the TaskCompletionSource. The test checks that
 * exactly one request arrived and that the id and scope reached the task.
 */
package appset.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSetServiceClientTest {

    @Test
    public void sendsTheRequestAndTheCallbackCompletesTheTask() throws Exception {
        List<v3.d_2> requests = new ArrayList<>();
        // The service: reads the request and the callback, then answers through the callback.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // enforceInterface throws when the token differs, so the client must write this
                // descriptor first.
                data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
                // The reads follow the client's write order: the request parcelable first, then
                // the callback's binder.
                requests.add(k4.c_2.a(data, v3.d_2.CREATOR));
                IBinder callback = data.readStrongBinder();
                Parcel answer = Parcel.obtain();
                answer.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
                k4.c_2.b(answer, new Status(0, "ok"));
                k4.c_2.b(answer, new v3.f_2("5f0c3b1e-app-set", 1));
                // Transaction code 1 with FLAG_ONEWAY and no reply, so the callback has to read
                // the status first and the result second.
                callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
                answer.recycle();
                // The client reads this reply header and treats it as success.
                reply.writeNoException();
                return true;
            }
        };
        k4.d_2 connection = new k4.d_2() {
            @Override
            protected IInterface createServiceInterface(IBinder binder) {
                return new AppSetServiceClient(binder);
            }
        };
        // Connecting before accept gives the consumer a service interface to call.
        connection.onServiceConnected(service);
        com.google.android.gms.tasks.TaskCompletionSource<v3.c_2> completion = new com.google.android.gms.tasks.TaskCompletionSource<>();

        new AppSetIdRequestConsumer(new k4.p_2()).accept(connection, completion);

        assertEquals(1, requests.size());
        assertNotNull(requests.get(0));
        // getResult throws on an unfinished task; it succeeds here because in-process transacts
        // run onTransact and the callback on this thread before accept returns.
        v3.c_2 info = completion.getTask().getResult();
        assertEquals("5f0c3b1e-app-set", info.getId());
        assertEquals(1, info.getScope());
    }
}
