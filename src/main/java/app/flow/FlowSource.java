/*
 * Exposes data as a Flow and runs a two-argument suspending action through collect.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface FlowSource {
    Flow getData();

    Object collect(Function2 action, Continuation continuation);
}
