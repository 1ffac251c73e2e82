/*
 * Suspension frame for FlowCollector.emit. On resume it saves the result and calls emit on the
 * stored collector, passing a null value and this frame as the continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContinuationEmit extends ContinuationImpl {
        public Object lastResult;
        public int labelBits;
       public final FlowCollector collector;

        public ContinuationEmit(FlowCollector collector, Continuation continuation) {
            super(continuation);
            this.collector = collector;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.lastResult = obj;
            // The sign bit flags this call to emit as a resumption.
            this.labelBits |= Integer.MIN_VALUE;
            return this.collector.emit(null, this);
        }
    }
