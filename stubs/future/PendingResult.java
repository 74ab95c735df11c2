package future;

import java.util.concurrent.Future;

/** Stand-in for the androidx listenable future: a result that completes later. */
public interface PendingResult<V> extends Future<V> {
}
