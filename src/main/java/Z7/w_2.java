/*
 * Continuation frame for a suspending collect over the flow n: resuming stores the result in l,
 * sets the top bit of m, and calls n.collect again with this frame.
 */
package Z7;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class w_2 extends ContinuationImpl {
    public final Flow n;
    public int m;
    public Object l;
    public j_2 o;

    public w_2(Flow source, Continuation continuation) {
        super(continuation);
        this.n = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.l = obj;
        this.m |= Integer.MIN_VALUE;
        return this.n.collect(null, this);
    }
}
