/*
 * Continuation frame for a suspending emit on the collector o: resuming saves the incoming result
 * in n, sets the top bit of p, and re-enters o.emit with this frame as continuation.
 */
package Z7;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class u_2 extends ContinuationImpl {
    public final FlowCollector o;
    public Object m;
    public int p;
    public Object n;
    public FlowCollector l;

    public u_2(FlowCollector emitter, Continuation continuation) {
        super(continuation);
        this.o = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.n = result;
        this.p |= Integer.MIN_VALUE;
        return this.o.emit(null, this);
    }
}
