/*
 * Sends an AppSet ID request to the remote service as transaction code 1.
 */
package appset.ipc;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Provides an interface for interacting with AppSet services
 */
public final class AppSetServiceClient extends RemoteServiceProxy {

  AppSetServiceClient(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.appset.internal.IAppSetService");
  }

  public final void requestAppSetId(v3.d_2 request, AppSetIdCallback callback) {
    Parcel createRequestParcel = this.createRequestParcel();
    // The request is written before the callback, and the remote side must read them in that same
    // order.
    k4.c_2.b(createRequestParcel, request);
    k4.c_2.c(createRequestParcel, callback);
    this.transactAndCheck(1, createRequestParcel);
  }
}
