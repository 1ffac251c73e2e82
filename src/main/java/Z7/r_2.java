package Z7;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class r_2 extends ContinuationImpl {
    public int m;
    public final K4.D_2 n;
    public j_2 p;
    public Object l;
    public K4.D_2 o;

    public r_2(K4.D_2 flow, Continuation continuation) {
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
