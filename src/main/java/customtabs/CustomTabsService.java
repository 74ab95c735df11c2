/*
 * Defines a three-call Binder interface and both ends of it. ServiceStub turns incoming
 * transactions into calls on a subclass, and ServiceProxy turns calls on a remote binder into
 * parcels. asInterface picks between them, returning the local object when the binder belongs to
 * this process and a proxy otherwise. Each proxy call writes the interface token and arguments in
 * the order onTransact reads them, sends a blocking transaction, then reads the exception header
 * and an int result. When transact reports false and a default implementation is set, the call
 * goes to that instead.
 */
package customtabs;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 自定义标签页服务的 Binder 接口。
 */
public interface CustomTabsService extends IInterface {

    /**
     * The boolean result crosses the process as an int, 1 for true and 0 for false.
     */
    boolean warmup(long flags) throws RemoteException;

    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    boolean newSessionWithExtras(CustomTabsCallback callback, Bundle extras) throws RemoteException;

    /**
     * 服务接口的实现基类。
     */
    abstract class ServiceStub extends Binder implements CustomTabsService {

        // 服务接口的描述符
        public static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

        // 事务码：newSession
        public static final int TRANSACTION_newSession = (IBinder.FIRST_CALL_TRANSACTION + 2);
        // 事务码：newSessionWithExtras
        public static final int TRANSACTION_newSessionWithExtras = (IBinder.FIRST_CALL_TRANSACTION + 9);
        // 事务码：warmup
        public static final int TRANSACTION_warmup = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public ServiceStub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process returns it.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Reads the arguments in the order the proxy writes them, hands them to the implementation
         * and writes its result as an int after writeNoException.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Any code outside the three is handed to Binder's default handling before the token
            // check, so an unknown code is never rejected as a token mismatch.
            if (code != TRANSACTION_warmup && code != TRANSACTION_newSession && code != TRANSACTION_newSessionWithExtras) {
                return super.onTransact(code, data, reply, flags);
            }
            // enforceInterface rejects the call if the sender's token is not DESCRIPTOR; all three
            // methods share this single check.
            data.enforceInterface(DESCRIPTOR);
            boolean _result;
            if (code == TRANSACTION_warmup) {
                _result = warmup(data.readLong());
            } else {
                // Only a callback stub of this process can be handed on; a remote one arrives as null.
                IBinder binder = data.readStrongBinder();
                CustomTabsCallback callback = binder == null ? null
                        : (CustomTabsCallback) binder.queryLocalInterface(CustomTabsCallback.CallbackStub.DESCRIPTOR);
                if (code == TRANSACTION_newSession) {
                    _result = newSession(callback);
                } else {
                    // The extras flag is read after the strong binder, matching the order in which
                    // newSessionWithExtras in the proxy writes them.
                    _result = newSessionWithExtras(callback, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                }
            }
            reply.writeNoException();
            reply.writeInt(_result ? 1 : 0);
            return true;
        }

        /**
         * 将传入的IBinder对象转换为CustomTabsService接口。
         *
         * @param binder 传入的IBinder对象
         * @return 如果IBinder对象为null，则返回null；否则返回CustomTabsService接口的实现
         */
        public static CustomTabsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check covers a local object registered under the same descriptor that
            // does not implement this interface. Such an object falls through to a proxy.
            if (queryLocalInterface != null && (queryLocalInterface instanceof CustomTabsService)) {
                return (CustomTabsService) queryLocalInterface;
            }
            // 如果IBinder对象不是CustomTabsService接口的实现，则返回代理对象
            return new ServiceProxy(binder);
        }

        /**
         * 服务接口的代理类。
         */
        private static class ServiceProxy implements CustomTabsService {
            /**
             * Every proxy call transacts on this binder. asBinder returns it, so passing the
             * result to asInterface again yields a new proxy on the same binder.
             */
            private IBinder remote;
            /**
             * All three proxy methods fall back to this when transact returns false. It is read
             * through ServiceStub.getDefaultImpl and is null until something assigns it.
             */
            public static CustomTabsService defaultImpl;

            /**
             * 构造函数。
             *
             * @param remote 远程IBinder对象
             */
            ServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean newSession(CustomTabsCallback callback)
                    throws RemoteException {
                // Both parcels come from Parcel's pool and are recycled in the finally block,
                // including when the call returns early through the default implementation.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    IBinder iBinder;
                    if ((callback != null)) {
                        // Only the callback's binder is sent; on the receiving side,
                        // ServiceStub.onTransact rebuilds the callback from it.
                        iBinder = callback.asBinder();
                    } else {
                        iBinder = null;
                    }
                    _data.writeStrongBinder(iBinder);
                    // Flags 0 makes this a two-way call: transact blocks until the other side has
                    // written the reply.
                    boolean _status = remote.transact(
                            TRANSACTION_newSession, _data, _reply, 0);
                    // false means the code was not handled. With no default implementation set,
                    // execution continues to readException and readInt on the reply.
                    if (!_status) {
                        final CustomTabsService stub = ServiceStub.getDefaultImpl();
                        if (null != stub) {
                            return ServiceStub.getDefaultImpl().newSession(callback);
                        }
                    }

                    // readException rethrows an exception the other side recorded in the reply in
                    // place of writeNoException; only then is the result int read.
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean newSessionWithExtras(CustomTabsCallback callback, Bundle extras)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    IBinder iBinder;
                    if ((callback != null)) {
                        iBinder = callback.asBinder();
                    } else {
                        iBinder = null;
                    }
                    _data.writeStrongBinder(iBinder);
                    // This follows the same null-flag convention the stub reads: 1 then the
                    // Bundle, or 0 alone for null.
                    if (extras != null) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote.transact(
                            TRANSACTION_newSessionWithExtras, _data, _reply, 0);
                    if (!_status) {
                        final CustomTabsService stub = ServiceStub.getDefaultImpl();
                        if (null != stub) {
                            return ServiceStub.getDefaultImpl().newSessionWithExtras(callback, extras);
                        }
                    }

                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // flags is written as a long to match readLong in onTransact and is passed
                    // through uninterpreted.
                    _data.writeLong(flags);
                    boolean _status = remote.transact(
                            TRANSACTION_warmup, _data, _reply, 0);
                    if (!_status) {
                        final CustomTabsService stub = ServiceStub.getDefaultImpl();
                        if (null != stub) {
                            return ServiceStub.getDefaultImpl().warmup(flags);
                        }
                    }

                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * 获取默认的服务接口实现。
         *
         * @return 默认的服务接口实现
         */
        public static CustomTabsService getDefaultImpl() {
            return ServiceProxy.defaultImpl;
        }
    }

}
