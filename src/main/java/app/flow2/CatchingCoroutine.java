/*
 * Scope coroutine that treats a child cancelled with an AbortCancellation as handled and reports
 * true without cancelling itself. Any other cause goes through the standard cancelImpl, and its
 * result is returned.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class CatchingCoroutine extends ScopeCoroutine {


    public CatchingCoroutine(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
    }

    // A child cancelled with AbortCancellation does not cancel this coroutine
    @Override
    public final boolean childCancelled(Throwable e) {

        if (e instanceof AbortCancellation) {
            return true;
        }
        return cancelImpl$kotlinx_coroutines_core(e);
    }
}
