// Stand-in for kotlinx.coroutines.flow.FlowCollector, as the copied flow internals name it.
package app.flow.cont;

import app.coroutines.Continuation;

public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
