/*
 * Singleton collector whose emit drops each value and returns Unit at once, so emitting to it
 * never suspends.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.lazy.UnitValue;

public final class NopCollector implements FlowCollector {

    public static final NopCollector INSTANCE = new NopCollector();

    @Override
    public Object emit(Object obj, Continuation continuation) {
        return UnitValue.INSTANCE;
    }
}
