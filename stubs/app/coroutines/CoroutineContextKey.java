// Stand-in for kotlin.coroutines.CoroutineContext.Key, as the copied flow internals name it.
package app.coroutines;

public interface CoroutineContextKey {}
