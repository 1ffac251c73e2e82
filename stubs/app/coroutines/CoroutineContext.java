// Stand-in for kotlin.coroutines.CoroutineContext, as the copied flow internals name it.
package app.coroutines;

import app.functions.Function2;

public interface CoroutineContext {
    Object fold(Object initial, Function2 operation);

    CoroutineContextElement get(CoroutineContextKey key);

    CoroutineContext minusKey(CoroutineContextKey key);

    CoroutineContext plus(CoroutineContext context);
}
