package work;

import android.content.Context;

import future.PendingResult;

import java.util.UUID;

/**
 * Schedules work under the given ID; the result completes with no value.
 */
public interface WorkEnqueuer {

    PendingResult<Void> enqueue(Context context, UUID workID, WorkDetails details);
}
