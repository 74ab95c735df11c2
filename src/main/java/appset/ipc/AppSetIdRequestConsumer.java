/*
 * Starts one AppSet ID request each time accept runs. It takes the service interface from the
 * given client and passes in a listener, so the remote reply reaches the given
 * TaskCompletionSource.
 */
package appset.ipc;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdRequestConsumer implements a4.i_2 {
  public final k4.p_2 owner;

  public AppSetIdRequestConsumer(k4.p_2 owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(Object clientObject, Object completionObject) {
    k4.p_2 owner = this.owner;
    // These casts throw ClassCastException if accept gets objects of other types.
    b4.c_2 gmsClient = (k4.d_2) clientObject;
    TaskCompletionSource completion = (TaskCompletionSource) completionObject;
    AppSetServiceClient client = (AppSetServiceClient) gmsClient.D();
    client.requestAppSetId(new v3.d_2(null, null), new AppSetIdCallbackListener(owner, completion));
  }
}
