// Stand-in for kotlin.coroutines.EmptyCoroutineContext, as the copied flow internals name it: the
// context with no elements.
package app.coroutines;

import app.functions.Function2;

public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public CoroutineContextElement get(CoroutineContextKey key) {
        return null;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContextKey key) {
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }
}
