/*
 * Declares the callback calls a Binder peer can deliver to this process and, in CallbackStub,
 * unpacks incoming transactions into those calls. Each transaction code maps to one method.
 * onTransact checks the interface token, reads arguments in a fixed order, calls the abstract
 * method supplied by a subclass and writes an empty exception header into the reply. Optional
 * Bundle and Uri arguments travel as an int flag followed by the object, and unknown codes go to
 * Binder's default handling.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * 自定义标签页回调的 Binder 接口。
 */
public interface CustomTabsCallback extends IInterface {

    /**
     * None of these methods declares RemoteException, so a subclass implementing them cannot throw
     * it. onTransact calls them directly on the thread that delivers the transaction.
     */
    void notifyReady(Bundle extras);

    void sendPostMessage(String message, Bundle extras);

    void notifyRelationship(int relation, Uri originAsUri, boolean usePackageAsOrigin, Bundle extras);

    void sendExtraCallback(String callbackName, Bundle args);

    void notifyNavigation(int navigationEvent, Bundle extras);

    Bundle sendExtraCallbackWithResult(String callbackName, Bundle args);

    /**
     * 回调接口的实现基类。
     */
    abstract class CallbackStub extends Binder implements CustomTabsCallback {

        /**
         * This must equal the interface token the sending side writes. enforceInterface in each
         * case rejects a transaction whose token differs, and INTERFACE_TRANSACTION answers with
         * this string.
         */
        static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";

        /**
         * These codes are the contract with the sender. Both sides must use the same number for
         * the same method, or the call lands in the wrong case or in super.onTransact.
         */
        static final int TRANSACTION_notifyNavigation = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_sendExtraCallback = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_notifyReady = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_sendPostMessage = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_notifyRelationship = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_sendExtraCallbackWithResult = IBinder.FIRST_CALL_TRANSACTION + 6;



        public CallbackStub() {
            // Registering under DESCRIPTOR lets queryLocalInterface on this binder return the
            // object itself. This is how CustomTabsService.ServiceStub turns a same-process
            // callback back into this interface.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_sendExtraCallbackWithResult: {
                    data.enforceInterface(DESCRIPTOR);
                    String arg0 = data.readString();
                    Bundle args;
                    // A non-zero int means a Bundle follows in the parcel; zero means the caller
                    // passed null and nothing follows.
                    if (data.readInt() != 0) {
                        args = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        args = null;
                    }
                    Bundle _result = sendExtraCallbackWithResult(arg0, args);
                    reply.writeNoException();
                    // The result uses the same flag convention. It is written after
                    // writeNoException so the caller can read the exception header first.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the Bundle as a return value rather
                        // than an argument.
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendExtraCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    String arg0 = data.readString();
                    Bundle args;
                    if (data.readInt() != 0) {
                        args = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        args = null;
                    }
                    sendExtraCallback(arg0, args);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyNavigation: {
                    data.enforceInterface(DESCRIPTOR);
                    int navigationEvent = data.readInt();
                    Bundle extras;
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    notifyNavigation(navigationEvent, extras);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyReady: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle extras;
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    notifyReady(extras);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendPostMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String message = data.readString();
                    Bundle extras;
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    sendPostMessage(message, extras);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyRelationship: {
                    data.enforceInterface(DESCRIPTOR);
                    int relation = data.readInt();
                    Uri originAsUri;
                    if (data.readInt() != 0) {
                        originAsUri = Uri.CREATOR.createFromParcel(data);
                    } else {
                        originAsUri = null;
                    }
                    // The boolean travels as an int, read between the Uri and the Bundle; any
                    // non-zero value counts as true.
                    boolean usePackageAsOrigin = data.readInt() != 0;
                    Bundle extras;
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    notifyRelationship(relation, originAsUri, usePackageAsOrigin, extras);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes get Binder's default handling, which returns false for codes it does
            // not recognise.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
