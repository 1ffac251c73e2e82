/*
 * Suspension frame for Pipeline.readFromFile that can hold an open FileInputStream across a
 * suspension. On resume it stores the result, sets the sign bit of labelBits and calls
 * readFromFile again.
 */
package app.flow;

import java.io.FileInputStream;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationG extends ContinuationImpl {
   public FileInputStream inputStream;
   public Pipeline previousPipeline;
         public Object lastResult;
      public final Pipeline pipeline;
        public int labelBits;

        public ContinuationG(Pipeline pipeline, ContinuationImpl continuation) {
            super(continuation);
            this.pipeline = pipeline;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.lastResult = obj;
            this.labelBits |= Integer.MIN_VALUE;
            return this.pipeline.readFromFile(this);
        }
    }
