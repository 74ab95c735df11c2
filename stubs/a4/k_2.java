package a4;

import app.error.ApiException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for the Play services task helper: a successful status completes the task with the result, another fails it. */
public final class k_2 {
    private k_2() {
    }

    public static <T> void a(Status status, T result, TaskCompletionSource<T> completion) {
        if (status.isSuccess()) {
            completion.setResult(result);
        } else {
            completion.setException(new ApiException(status));
        }
    }
}
