package Z7;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class t_2 extends ContinuationImpl {
    public int o;
    public final K4.C_2 n;
    public Object m;
    public K4.C_2 l;

    public t_2(K4.C_2 channel, Continuation continuation) {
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
