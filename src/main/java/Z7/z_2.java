package Z7;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class z_2 extends ContinuationImpl {
    public A_2 l;
    public int n;
    public final A_2 o;
    public Object m;

    public z_2(A_2 emitter, Continuation continuation) {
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
