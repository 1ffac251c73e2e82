/*
 * Result variant holding a Throwable that is fixed at construction.
 */
package app.flow;

public final class FailureState extends Result {
    public final Throwable cause;

    public FailureState(Throwable th) {
        this.cause = th;
    }
}
