/*
 * Lazy holder that runs a stored initializer on the first getValue call and publishes its result
 * with a compare-and-set on a volatile field. UninitializedMarker.INSTANCE in that field means not
 * yet computed. The initializer is dropped once a result is stored, and toString never triggers
 * the computation.
 */
package app.lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy implements LazyValue, Serializable {
    public volatile Object initializer; // initializer function before init, null after
    // Field name "c" is looked up by valueUpdater
    public volatile Object c;

    public static final AtomicReferenceFieldUpdater<SynchronizedLazy, Object> valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "c");

    @Override
    public final Object getValue() {
        Object v = c;
        if (v != UninitializedMarker.INSTANCE) {
            return v;
        }
        // No lock is taken, so several threads may each run the initializer. Only the first
        // compare-and-set stores its result, and the others return that stored value.
        Object initVal = initializer;
        if (initVal != null) {
            Function0 init = (Function0) initVal;
            Object n = init.invoke();
            for (;;) {
                if (valueUpdater.compareAndSet(this, UninitializedMarker.INSTANCE, n)) {
                    // The initializer is cleared only after the value is set, so a thread that
                    // sees a null initializer finds the value already stored in c.
                    initializer = null;
                    return n;
                }
                // A failed compare-and-set means another thread stored a value first, so the loop
                // exits and the shared value is returned.
                if (valueUpdater.get(this) != UninitializedMarker.INSTANCE) {
                    break;
                }
            }
        }
        return c;
    }

    @Override
    public final String toString() {
        return (c != UninitializedMarker.INSTANCE)
                ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }
}
