// Stand-in for kotlin.coroutines.CoroutineContext, under the shrunk name the copied coroutine
// frames use.
package C7;

public interface i_2 extends kotlin.coroutines.CoroutineContext {}
