package a0;

import kotlin.coroutines.Continuation;

import L7.p_2;

import X.H_2;

public final class d_2 implements X.i_2 {
    public final H_2 a;

    public d_2(H_2 store) {
        this.a = store;
    }

    @Override
    public final Object a(p_2 transform, Continuation continuation) {
        c_2 block = new c_2(transform, null);
        return this.a.a(block, continuation);
    }

    @Override
    public final Z7.i_2 getData() {
        return this.a.d;
    }
}
