/*
 * Sends two transactions through a RemoteProxy to a RemoteStub in the same process, with both
 * given the same descriptor. The stub reads a name from the request. For code 2 it writes a
 * SecurityException into the reply; for other codes it writes a normal header and the name in
 * upper case. The proxy must return the reply already read past its header, and for code 2 throw
 * the written exception instead.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteProxyTest {

	@Test
	public void carriesATransactionAndRethrowsAWrittenException() throws Exception {
		RemoteStub stub = new RemoteStub("test.IRemote") {
			@Override
			protected boolean handleTransact(int code, Parcel data, Parcel reply, int flags) {
				String name = data.readString();
				if (code == 2) {
					reply.writeException(new SecurityException("not allowed: " + name));
				} else {
					reply.writeNoException();
					reply.writeString(name.toUpperCase());
				}
				return true;
			}
		};
		RemoteProxy proxy = new RemoteProxy(stub, "test.IRemote") { };

		Parcel request = proxy.newRequest();
		request.writeString("echo");
		Parcel reply = proxy.transact(1, request);
		assertEquals("ECHO", reply.readString());
		// The caller owns the returned reply and recycles it when done.
		reply.recycle();

		Parcel denied = proxy.newRequest();
		denied.writeString("secret");
		try {
			proxy.transact(2, denied);
			fail("the stub's exception should reach the caller");
		} catch (SecurityException e) {
			assertEquals("not allowed: secret", e.getMessage());
		}
	}
}
