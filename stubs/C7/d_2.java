// Stand-in for kotlin.coroutines.Continuation, under the shrunk name the copied coroutine frames
// use.
package C7;

public interface d_2 extends kotlin.coroutines.Continuation {}
