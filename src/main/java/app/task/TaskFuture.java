package app.task;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import util.TaskException;

public class TaskFuture<T> {
	private final Future<T> future;

	/**
	 * Package-private, so only classes in this package create it.
	 */
	TaskFuture(Future<T> future){
		this.future = future;
	}

	/** Blocks until the task is done; returns null if the wait is interrupted. */
	public T get(){
		try{
			return future.get();
		}
		catch(InterruptedException e){
			return null;
		}
		catch(ExecutionException e){
			// Throws the task's own failure rather than the ExecutionException wrapper.
			throw new TaskException(e.getCause());
		}
	}

	public boolean isDone(){
		return future.isDone();
	}
}
