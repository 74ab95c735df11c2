package util;

import com.badlogic.gdx.utils.Disposable;

/** Runs tasks off the calling thread; disposing it waits for the queued tasks and stops it. */
public interface TaskRunner extends Disposable {
}
