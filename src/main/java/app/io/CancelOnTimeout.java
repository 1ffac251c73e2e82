/*
 * Adapts an Okio AsyncTimeout so that, when its watchdog fires, the wrapped Cancellable task is
 * cancelled.
 */
package app.io;

import okio.AsyncTimeout;
import app.concurrent.Cancellable;

public final class CancelOnTimeout extends AsyncTimeout {

    public final Cancellable task;

    public CancelOnTimeout(Cancellable task) {
        this.task = task;
    }

    @Override
    public final void timedOut() {
        task.cancel();
    }

}
