/*
 * Runs tasks on a fixed pool of daemon threads and hands back a TaskFuture for each. After dispose
 * has shut the pool down, submit refuses new tasks.
 */
package app.task;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import util.TaskRunner;
import util.TaskException;

public class ThreadPoolTaskRunner implements TaskRunner {
	private final ExecutorService executor;

	public ThreadPoolTaskRunner(int threads, String name) {
		executor = Executors.newFixedThreadPool(threads, new ThreadFactory() {
			@Override public Thread newThread(Runnable r) {
				// Every pool thread gets the same name. Daemon threads do not keep the JVM alive
				// on exit.
				Thread thread = new Thread(r, name);
				thread.setDaemon(true);
				return thread;
			}
		});
	}

	@Override
	public void dispose() {
		executor.shutdown();
		try {
			// This wait has practically no limit. dispose returns only when every task already
			// queued has finished, and an interrupt surfaces as TaskException.
			executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new TaskException("Couldn't shutdown loading thread", e);
		}
	}

	public <T> TaskFuture<T> submit(Task<T> task) {
		if (executor.isShutdown()) {
			throw new TaskException("Cannot run tasks on an executor that has been shutdown (disposed)");
		}

		return new TaskFuture<T>(executor.submit(new Callable<T>() {
			@Override
			public T call() {
				return task.call();
			}
		}));
	}
}
