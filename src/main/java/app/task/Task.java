package app.task;

/** Work handed to a {@link ThreadPoolTaskRunner}; a failure is thrown unchecked. */
public interface Task<T> {
	public T call();
}
