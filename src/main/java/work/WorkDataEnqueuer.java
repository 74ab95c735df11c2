package work;

import android.content.Context;

import androidx.work.Data;

import future.PendingResult;

import java.util.UUID;

/**
 * Like WorkEnqueuer, but the caller passes prebuilt work Data instead of WorkDetails.
 */
public interface WorkDataEnqueuer {

    PendingResult<Void> enqueue(Context context, UUID workID, Data workData);
}
