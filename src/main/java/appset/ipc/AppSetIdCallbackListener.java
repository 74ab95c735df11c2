/*
 * Forwards the AppSet ID reply to a4.k_2.a together with the TaskCompletionSource from the
 * constructor, after repacking the reply's fields into a v3.c_2.
 */
package appset.ipc;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

final class AppSetIdCallbackListener extends AppSetIdCallbackStub {

  final TaskCompletionSource completer;

  AppSetIdCallbackListener(k4.p_2 owner, TaskCompletionSource completion) {
    super();
    this.completer = completion;
  }

  @Override
  public final void onAppSetIdResult(Status status, v3.f_2 info) {
    v3.c_2 result;
    // When no info arrives, result stays null and a4.k_2.a receives only the status and the
    // completer.
    if (info != null) {
      result = new v3.c_2(info.d(), info.c());
    } else result = null;
    a4.k_2.a(status, result, this.completer);
  }
}
