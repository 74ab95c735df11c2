/*
 * Checks ThreadPoolTaskRunner. Submitted tasks run on its pool threads, which carry the given
 * name. get hands back the result, or throws a TaskException whose cause is the task's own
 * exception. After dispose, submit throws a TaskException mentioning shutdown.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import util.TaskException;

public class ThreadPoolTaskRunnerTest {

	@Test
	public void runsTasksOnThePoolAndHandsBackResultOrFailure() {
		// One thread named "loader"; the first task returns its own thread's name to show where it
		// ran.
		ThreadPoolTaskRunner runner = new ThreadPoolTaskRunner(1, "loader");
		TaskFuture<String> named = runner.submit(() -> Thread.currentThread().getName());
		assertEquals("loader", named.get());

		IllegalStateException failure = new IllegalStateException("broken file");
		TaskFuture<Object> failing = runner.submit(() -> {
			throw failure;
		});
		try {
			failing.get();
			fail("the task's failure should come back");
		} catch (TaskException e) {
			assertSame(failure, e.getCause());
		}

		runner.dispose();
		try {
			runner.submit(() -> "late");
			fail("a disposed runner takes no task");
		} catch (TaskException e) {
			assertTrue(e.getMessage().contains("shutdown"));
		}
	}
}
