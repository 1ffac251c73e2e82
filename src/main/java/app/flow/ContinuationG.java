package app.flow;

import java.io.FileInputStream;

/**
 * Keeps readFromFile's state, including the open input stream, across a suspension.
 */
public final class ContinuationG extends E7.c_2 {
   public FileInputStream inputStream;
   public Pipeline previousPipeline;
         public Object lastResult;
      public final Pipeline pipeline;
        public int labelBits;

        public ContinuationG(Pipeline pipeline, E7.c_2 continuation) {
            super(continuation);
            this.pipeline = pipeline;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.lastResult = obj;
            // The sign bit marks this frame as being resumed, not a fresh call.
            this.labelBits |= Integer.MIN_VALUE;
            return this.pipeline.readFromFile(this);
        }
    }
