// Stand-in for kotlinx.coroutines' state-flow interface, as the copied flow internals name it.
package app.flow.cont;

public interface ValueFlow {}
