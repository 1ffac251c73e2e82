package app.flow;

/**
 * Keeps the collector's emit state across a suspension; emit is called with a null value.
 */
public final class ContinuationEmit extends E7.c_2 {
        public Object lastResult;
        public int labelBits;
       public final K4.v_2 collector;

        public ContinuationEmit(K4.v_2 collector, C7.d_2 continuation) {
            super(continuation);
            this.collector = collector;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.lastResult = obj;
            this.labelBits |= Integer.MIN_VALUE;
            return this.collector.emit(null, this);
        }
    }
