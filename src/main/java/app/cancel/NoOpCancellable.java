/*
 * Cancellable whose cancel call returns at once with no effect.
 */
package app.cancel;

import app.concurrent.Cancellable;

public final class NoOpCancellable implements Cancellable
{
    @Override public final void cancel()
    {
        /*
            Nothing to cancel
         */
    }
}
