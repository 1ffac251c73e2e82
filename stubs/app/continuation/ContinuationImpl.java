// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl, as the copied flow internals name
// it: a frame that resumes through invokeSuspend.
package app.continuation;

import app.coroutines.Continuation;

public abstract class ContinuationImpl {
    public final Continuation completion;

    public ContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
