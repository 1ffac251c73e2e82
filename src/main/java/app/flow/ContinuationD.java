package app.flow;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Keeps runMigrations' iterator and key across a suspension.
 */
public final class ContinuationD extends E7.c_2 {
       public Iterator iterator;      public Serializable savedKey;
         public Object lastResult;
        public int labelBits;

        public ContinuationD(C7.d_2 continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.lastResult = obj;
            this.labelBits |= Integer.MIN_VALUE;
            // Both other arguments are null, so only this object carries state into the call.
            return app.overlay.OverlayLayoutParams.runMigrations(null, null, this);
        }
    }
