/*
 * Enqueues background work identified by a UUID with a Data payload, returning a ListenableFuture
 * for the caller.
 */
package work;

import android.content.Context;

import androidx.work.Data;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public interface WorkDataEnqueuer {

    ListenableFuture<Void> enqueue(Context context, UUID workID, Data workData);
}
