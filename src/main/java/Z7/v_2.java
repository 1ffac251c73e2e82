/*
 * Continuation frame whose resumption stores the result in m, sets the top bit of n and re-enters
 * S_2.d with this frame, then reports COROUTINE_SUSPENDED whatever S_2.d returned.
 */
package Z7;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class v_2 extends ContinuationImpl {
    public int n;
    public j_2 l;
    public Object m;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.m = obj;
        this.n |= Integer.MIN_VALUE;
        S_2.d(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public v_2(Continuation continuation) {
        super(continuation);
    }
}
