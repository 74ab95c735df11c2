package util;

import com.badlogic.gdx.utils.GdxRuntimeException;

/** Thrown when a task fails or cannot be run; carries the task's own failure as its cause. */
public class TaskException extends GdxRuntimeException {
	public TaskException(String message) {
		super(message);
	}

	public TaskException(Throwable cause) {
		super(cause);
	}

	public TaskException(String message, Throwable cause) {
		super(message, cause);
	}
}
