// Stand-in for a shrunk type of the coroutines library that app/lazy/ResultContinuation holds; only
// its name is used.
package n8;

public interface s_2 {}
