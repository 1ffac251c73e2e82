/*
 * Continuation with an empty coroutine context that, when resumed, drops its delegate and keeps
 * the resumed value in a public field for the caller to read afterwards.
 */
package app.lazy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ResultContinuation implements Continuation {
    public Continuation delegate;
    public n8.s_2 scope;
    public Object result;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
        // Clearing the delegate before storing lets callers tell a resumed continuation from a
        // pending one by a null delegate.
        this.delegate = null;
        this.result = result;
    }
}
