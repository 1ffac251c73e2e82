package Z7;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class y_2 extends ContinuationImpl {
    public int n;
    public final K4.C_2 m;
    public Object l;

    public y_2(K4.C_2 emitter, Continuation continuation) {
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
