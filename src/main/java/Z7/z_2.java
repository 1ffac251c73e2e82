/*
 * Continuation frame for a suspending emit on the collector o: on resumption the result is stored
 * in m, the top bit of n is set, and o.emit is re-entered with this frame.
 */
package Z7;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class z_2 extends ContinuationImpl {
    public FlowCollector l;
    public int n;
    public final FlowCollector o;
    public Object m;

    public z_2(FlowCollector emitter, Continuation continuation) {
        super(continuation);
        this.o = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.m = result;
        this.n |= Integer.MIN_VALUE;
        return this.o.emit(null, this);
    }
}
