package app.flow;

/**
 * Keeps reloadData's state across a suspension and sends the resumed result back into it.
 */
public final class ContinuationF extends E7.c_2 {
   public final Pipeline pipeline;
        public Pipeline previousPipeline;
         public Object lastResult;
        public int labelBits;

        public ContinuationF(Pipeline pipeline, E7.c_2 continuation) {
            super(continuation);
            this.pipeline = pipeline;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.lastResult = obj;
            // The sign bit marks this frame as being resumed, not a fresh call.
            this.labelBits |= Integer.MIN_VALUE;
            return this.pipeline.reloadData(this);
        }
    }
