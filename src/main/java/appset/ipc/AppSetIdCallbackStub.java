package appset.ipc;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * Reads the AppSet ID result from incoming transactions and passes it to onAppSetIdResult
 */
public abstract class AppSetIdCallbackStub extends AppSetCallbackStub implements AppSetIdCallback {

  public AppSetIdCallbackStub() {
    super("com.google.android.gms.appset.internal.IAppSetIdCallback");
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    // Only code 1 carries a result. Any other code is reported as unhandled.
    if (code != 1) {
      return false;
    }
    // Arguments are read in wire order: the status first, then the info.
    this.onAppSetIdResult(k4.c_2.a(data, Status.CREATOR), k4.c_2.a(data, v3.f_2.CREATOR));
    return true;
  }
}
