/*
 * Marker base type for cancellations that CatchingCoroutine accepts from children without
 * cancelling itself.
 */
package app.flow2;

import java.util.concurrent.CancellationException;

public abstract class AbortCancellation extends CancellationException {
}
