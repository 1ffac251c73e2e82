/*
 * Cancellation used to end a flow once no more elements are needed; it records the FlowCollector
 * that ended it.
 */
package app.flow2;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {

    /**
     * Marked transient, so Java serialization skips the collector.
     */
    public final transient FlowCollector collector;


    public AbortFlowException(FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    // No stack trace is captured for this exception
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
