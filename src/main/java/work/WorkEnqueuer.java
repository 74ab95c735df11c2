/*
 * Enqueues background work identified by a UUID, described by a WorkDetails.
 */
package work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public interface WorkEnqueuer {

    ListenableFuture<Void> enqueue(Context context, UUID workID, WorkDetails details);
}
