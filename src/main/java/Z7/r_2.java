/*
 * Continuation frame for a suspending collect over the flow n: resuming stores the result in l,
 * sets the top bit of m, then calls n.collect again with this frame as its continuation.
 */
package Z7;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class r_2 extends ContinuationImpl {
    public int m;
    public final Flow n;
    public j_2 p;
    public Object l;
    public Flow o;

    public r_2(Flow flow, Continuation continuation) {
        super(continuation);
        this.n = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.l = result;
        this.m |= Integer.MIN_VALUE;
        return this.n.collect(null, this);
    }
}
