package appset.ipc;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

/**
 * Callback receiving the result of an AppSet ID request
 */
public interface AppSetIdCallback extends IInterface {
  /**
   * Delivers the request status together with the service's info object.
   */
  void onAppSetIdResult(Status result, v3.f_2 info);
}
