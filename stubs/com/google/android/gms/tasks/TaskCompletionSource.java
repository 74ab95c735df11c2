package com.google.android.gms.tasks;

/** Stand-in for the Play services task completion source: the side that completes a task. */
public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setException(Exception exception) {
        if (!task.setException(exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setResult(T result) {
        if (!task.setResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
