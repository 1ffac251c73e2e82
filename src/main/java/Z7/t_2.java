/*
 * Continuation frame for a suspending emit on the collector n: on resumption the result goes into
 * m, the top bit of o is set, and n.emit is called again with this frame.
 */
package Z7;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class t_2 extends ContinuationImpl {
    public int o;
    public final FlowCollector n;
    public Object m;
    public FlowCollector l;

    public t_2(FlowCollector channel, Continuation continuation) {
        super(continuation);
        this.n = channel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.m = result;
        this.o |= Integer.MIN_VALUE;
        return this.n.emit(null, this);
    }
}
