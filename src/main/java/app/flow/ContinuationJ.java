/*
 * Suspension frame for Pipeline.writeToFile that can hold a target File, two FileOutputStream
 * slots and a previous pipeline across suspensions. Resuming stores the result, sets the sign bit
 * and re-enters writeToFile with this frame.
 */
package app.flow;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationJ extends ContinuationImpl {
       public final Pipeline pipeline;
   public FileOutputStream tempStream;
   public FileOutputStream outputStream;
        public Pipeline previousPipeline;
        public File file;
         public Object lastResult;
        public int labelBits;

        public ContinuationJ(Pipeline pipeline, ContinuationImpl continuation) {
            super(continuation);
            this.pipeline = pipeline;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.lastResult = obj;
            this.labelBits |= Integer.MIN_VALUE;
            return this.pipeline.writeToFile(null, this);
        }
    }
