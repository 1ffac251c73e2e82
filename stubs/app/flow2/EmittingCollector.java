// Stand-in for the copied flow collector that app/flow2/EmitContinuation resumes.
package app.flow2;

import app.continuation.ContinuationImpl;

public interface EmittingCollector {
    Object emit(Object value, ContinuationImpl continuation);
}
