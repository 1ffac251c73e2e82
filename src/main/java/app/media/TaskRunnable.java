/*
 * Applies small changes to a ProgressiveMediaPeriod on the thread it is posted to. Code 0 marks
 * the length as known, code 1 calls maybeFinishPrepare, and any other code asks the period's
 * callback to continue loading, unless the period has been released.
 */
package app.media;

/** Runs one of a few small tasks on a {@link ProgressiveMediaPeriod}. */
public final class TaskRunnable implements Runnable {
    public final int action;
    public final ProgressiveMediaPeriod period;

    public TaskRunnable(ProgressiveMediaPeriod mediaPeriod, int i) {
        this.action = i;
        this.period = mediaPeriod;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.period.isLengthKnown = true;
                return;
            case 1:
                this.period.maybeFinishPrepare();
                return;
            default:
                ProgressiveMediaPeriod mediaPeriod = this.period;
                // Skipping a released period keeps a request posted late from reaching its
                // callback.
                if (mediaPeriod.released) {
                    return;
                }
                mediaPeriod.callback.onContinueLoadingRequested(mediaPeriod);
                return;
        }
    }
}
