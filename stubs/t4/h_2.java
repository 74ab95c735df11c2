package t4;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services task: completes once with a result or an exception, and runs its
 * completion listeners then, or at once when added after completion.
 */
public class h_2<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();

    public static <T> h_2<T> forResult(T result) {
        h_2<T> task = new h_2<>();
        task.setResult(result);
        return task;
    }

    public static <T> h_2<T> forException(Exception exception) {
        h_2<T> task = new h_2<>();
        task.setException(exception);
        return task;
    }

    synchronized boolean setResult(T value) {
        if (complete) {
            return false;
        }
        result = value;
        finish();
        return true;
    }

    synchronized boolean setException(Exception value) {
        if (complete) {
            return false;
        }
        exception = value;
        finish();
        return true;
    }

    private void finish() {
        complete = true;
        for (OnCompleteListener<T> listener : listeners) {
            listener.a(this);
        }
        listeners.clear();
    }

    public synchronized boolean l() {
        return complete;
    }

    /** Whether the task completed with a result. */
    public synchronized boolean m() {
        return complete && exception == null;
    }

    /** The result; fails when the task is not done or failed. */
    public synchronized T j() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new IllegalStateException("Task failed", exception);
        }
        return result;
    }

    public synchronized Exception i() {
        return exception;
    }

    public synchronized h_2<T> c(OnCompleteListener<T> listener) {
        if (complete) {
            listener.a(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }
}
