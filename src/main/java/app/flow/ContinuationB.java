/*
 * Suspension frame for Pipeline.handleMessage. On resume it records the value in savedArg and
 * re-enters handleMessage with itself as the continuation.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationB extends ContinuationImpl {
          public Object lastResult;
        public Object savedArg;
       public final Pipeline pipeline;
        public int labelBits;
        public Pipeline previousPipeline;
        public W7.q_2 chunk;

        public ContinuationB(Pipeline pipeline, ContinuationImpl continuation) {
            super(continuation);
            this.pipeline = pipeline;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.savedArg = obj;
            // Sets only the sign bit of labelBits, so a callee given this frame can tell the call
            // is a resumption.
            this.labelBits |= Integer.MIN_VALUE;
            return Pipeline.handleMessage(this.pipeline, null, this);
        }
    }
