/*
 * Suspension frame for Pipeline.readAndInitialize that carries a checkpoint, an iterator, a saved
 * key, a saved value and a previous pipeline across suspensions. Each resume stores the result in
 * lastResult and calls readAndInitialize again with this frame.
 */
package app.flow;

import java.io.Serializable;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationDFlow extends ContinuationImpl {
       /**
        * Final and set in the constructor, so readAndInitialize is always re-entered on the same
        * pipeline.
        */
       public final Pipeline pipeline;
       public Pipeline previousPipeline;
        public Object savedArg;      public Serializable savedKey;
       public Checkpoint checkpoint;
       public Object savedValue;

        public Iterator iterator;       public Object lastResult;
        public int labelBits;

        public ContinuationDFlow(Pipeline pipeline, ContinuationImpl continuation) {
            super(continuation);
            this.pipeline = pipeline;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.lastResult = obj;
            this.labelBits |= Integer.MIN_VALUE;
            return this.pipeline.readAndInitialize(this);
        }
    }
