/*
 * Suspension frame for Pipeline.reloadData. Resuming records the result, sets the sign bit of
 * labelBits and re-enters reloadData on the same pipeline with this frame.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationF extends ContinuationImpl {
   public final Pipeline pipeline;
        public Pipeline previousPipeline;
         public Object lastResult;
        public int labelBits;

        public ContinuationF(Pipeline pipeline, ContinuationImpl continuation) {
            super(continuation);
            this.pipeline = pipeline;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.lastResult = obj;
            this.labelBits |= Integer.MIN_VALUE;
            return this.pipeline.reloadData(this);
        }
    }
