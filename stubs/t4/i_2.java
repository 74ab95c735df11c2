package t4;

/** Stand-in for the Play services task completion source: the side that completes a task. */
public class i_2<T> {
    private final h_2<T> task = new h_2<>();

    public h_2<T> a() {
        return task;
    }

    public void b(Exception exception) {
        if (!task.setException(exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void c(T result) {
        if (!task.setResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
