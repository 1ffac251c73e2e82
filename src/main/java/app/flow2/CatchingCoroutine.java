package app.flow2;

import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.internal.ScopeCoroutine;

public final class CatchingCoroutine extends ScopeCoroutine {


    public CatchingCoroutine(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }

    // A child cancelled with AbortCancellation does not cancel this coroutine
    @Override
    public final boolean childCancelled(Throwable e) {

        if (e instanceof AbortCancellation) {
            return true;
        }
        // Every other cause goes through cancelImpl, and its result is reported back.
        return cancelImpl(e);
    }
}
