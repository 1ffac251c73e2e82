/*
 * Suspension frame for Pipeline.transformAndWrite that keeps a saved argument, a saved value and a
 * previous pipeline. On resume it stores the result, flags labelBits and calls transformAndWrite
 * with null arguments and this frame.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationI extends ContinuationImpl {
          public Object lastResult;
        public Object savedArg;
        public int labelBits;
       public final Pipeline pipeline;
        public Object savedValue;
        public Pipeline previousPipeline;

        public ContinuationI(Pipeline pipeline, ContinuationImpl continuation) {
            super(continuation);
            this.pipeline = pipeline;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.lastResult = obj;
            this.labelBits |= Integer.MIN_VALUE;
            return this.pipeline.transformAndWrite(null, null, this);
        }
    }
