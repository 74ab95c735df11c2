/*
 * Client side of a Binder interface. newRequest obtains a Parcel stamped with the interface
 * descriptor, a subclass writes its arguments into it, and transact sends it to the remote object
 * and hands back the reply.
 */
package app.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
	private final IBinder   remote;
	private final String    descriptor;

	protected RemoteProxy(IBinder remote, String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}

	/**
	 * The request Parcel is recycled in every case. On success the caller owns the returned reply;
	 * if the call fails, the reply is recycled before the exception is rethrown.
	 */
	protected final Parcel transact(int code, Parcel data) throws RemoteException {
		final Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			reply.readException();
		}
		catch (RuntimeException | RemoteException t) {
			reply.recycle();
			throw t;
		}
		finally {
			data.recycle();
		}
		return reply;
	}

    @Override
	public final IBinder asBinder() {
		return remote;
	}

	protected final Parcel newRequest() {
		final Parcel data = Parcel.obtain();
		data.writeInterfaceToken(descriptor);
		return data;
	}

}
