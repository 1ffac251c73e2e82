/*
 * Suspension frame for OverlayLayoutParams.runMigrations. It keeps an iterator and a saved key
 * across suspensions, and on resume re-enters runMigrations with itself as the continuation.
 */
package app.flow;

import java.io.Serializable;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationD extends ContinuationImpl {
       public Iterator iterator;      public Serializable savedKey;
         public Object lastResult;
        public int labelBits;

        public ContinuationD(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.lastResult = obj;
            // Only the sign bit is added; the lower bits of labelBits are left as they were.
            this.labelBits |= Integer.MIN_VALUE;
            return app.overlay.OverlayLayoutParams.runMigrations(null, null, this);
        }
    }
