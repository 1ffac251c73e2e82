// Stand-in for the copied flow collector that app/flow2/EmitContinuation resumes.
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface EmittingCollector {
    Object emit(Object value, ContinuationImpl continuation);
}
