/*
 * Coroutine context that pairs a Throwable with another context. Every CoroutineContext operation
 * is forwarded unchanged, so lookups behave exactly as on the wrapped context while the cause
 * stays readable from the field.
 */
package app.flow2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThrowingContext implements CoroutineContext {

    /**
     * Only stored here; none of the overridden methods read it.
     */
    public final Throwable cause;

    // Every lookup and combination is passed on to this context
    public final CoroutineContext delegate;

    public ThrowingContext(CoroutineContext completion, Throwable cause) {
        this.cause = cause;
        this.delegate = completion;
    }

    @Override
    public final Object fold(Object initial, Function2 that) {
        return delegate.fold(initial, that);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return delegate.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return delegate.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext acc) {
        // The delegate's result is returned, so the combined context is no longer a
        // ThrowingContext and does not carry the cause.
        return delegate.plus(acc);
    }
}
