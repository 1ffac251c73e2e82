// Stand-in for the exception a library's merged switch throws for a case it does not have.
package app.error;

public final class UnexpectedCaseException extends IllegalStateException {
    public UnexpectedCaseException(int kind) {
        super("Unexpected case " + kind);
    }
}
