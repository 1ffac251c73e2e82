/*
 * Suspension frame for Pipeline.readData that keeps a saved argument and value between
 * suspensions. Resuming records the result, flags labelBits and re-enters readData with this
 * frame.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationH extends ContinuationImpl {
       public final Pipeline pipeline;
        public Object savedArg;
        public Object savedValue;
         public Object lastResult;
        public int labelBits;

        public ContinuationH(Pipeline pipeline, ContinuationImpl continuation) {
            super(continuation);
            this.pipeline = pipeline;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.lastResult = obj;
            this.labelBits |= Integer.MIN_VALUE;
            return this.pipeline.readData(this);
        }
    }
