/*
 * Service side of a Binder interface. The constructor registers this object under a descriptor,
 * and onTransact checks the caller's interface token before passing the call to handleTransact,
 * which subclasses override to decode their own codes.
 */
package app.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
	protected RemoteStub(String descriptor) {
		attachInterface(this, descriptor);
	}
    @Override
	public final IBinder asBinder() {
		return this;
	}
    @Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
	throws RemoteException {
		// Codes above 0xFFFFFF, the last user transaction code, go to Binder's built-in handling
		// first. User codes must carry a matching token, otherwise enforceInterface throws.
		if (code > 0xffFFff) {
			/* Code belongs to the Binder interface */
			if (super.onTransact(code,data,reply,flags)) {
				return true;
			}
		}
		else {
			data.enforceInterface(getInterfaceDescriptor());
		}
		return handleTransact(code,data,reply,flags);
	}
	protected boolean handleTransact(int code, Parcel data, Parcel reply, int flags) {
		/* Override to support additional command codes */
		return false;
	}
}
