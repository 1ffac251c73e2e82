/*
 * Continuation frame for a suspending emit on the collector m: resuming keeps the result in l,
 * sets the top bit of n, then calls m.emit again with this frame.
 */
package Z7;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class y_2 extends ContinuationImpl {
    public int n;
    public final FlowCollector m;
    public Object l;

    public y_2(FlowCollector emitter, Continuation continuation) {
        super(continuation);
        this.m = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.l = result;
        this.n |= Integer.MIN_VALUE;
        return this.m.emit(null, this);
    }
}
