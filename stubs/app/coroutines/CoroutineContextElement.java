// Stand-in for kotlin.coroutines.CoroutineContext.Element, as the copied flow internals name it.
package app.coroutines;

public interface CoroutineContextElement extends CoroutineContext {}
