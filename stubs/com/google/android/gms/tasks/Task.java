package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services task: completes once with a result or an exception, and runs its
 * completion listeners then, or at once when added after completion.
 */
public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();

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
            listener.onComplete(this);
        }
        listeners.clear();
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /** Whether the task completed with a result. */
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /** The result; fails when the task is not done or failed. */
    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new IllegalStateException("Task failed", exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }
}
