/*
 * Suspension frame for Pipeline.loadData. On resume it stores the result, sets the sign bit of
 * labelBits and calls loadData on the same pipeline, passing this frame.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationE extends ContinuationImpl {
         public Object lastResult;
        public Pipeline previousPipeline;
        public int labelBits;
       public final Pipeline pipeline;

        public ContinuationE(Pipeline pipeline, ContinuationImpl continuation) {
            super(continuation);
            this.pipeline = pipeline;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.lastResult = obj;
            this.labelBits |= Integer.MIN_VALUE;
            return this.pipeline.loadData(this);
        }
    }
