// Stand-in for kotlinx.coroutines' shared-flow base (replay, buffer capacity, overflow mode), as
// the copied flow internals name it.
package app.flow.cont;

public abstract class SharedFlowBase {
    protected SharedFlowBase(int replay, int bufferCapacity, int onBufferOverflow) {
    }
}
