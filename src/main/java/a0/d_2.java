/*
 * Adapts the store H_2 to the X.i_2 interface: a wraps the caller's transform in a c_2 block and
 * hands it to the store's a with the same continuation, while getData returns the store's d flow
 * unchanged.
 */
package a0;

import kotlin.coroutines.Continuation;

import Function2;

import X.H_2;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class d_2 implements X.i_2 {
    public final H_2 a;

    public d_2(H_2 store) {
        this.a = store;
    }

    @Override
    public final Object a(Function2 transform, Continuation continuation) {
        c_2 block = new c_2(transform, null);
        return this.a.a(block, continuation);
    }

    @Override
    public final Flow getData() {
        return this.a.d;
    }
}
