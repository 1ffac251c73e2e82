// Stand-in for kotlin.coroutines.Continuation, as the copied flow internals name it.
package app.coroutines;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
