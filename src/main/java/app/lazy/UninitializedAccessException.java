/*
 * NullPointerException subtype that only passes its message to the parent constructor.
 */
package app.lazy;

public final class UninitializedAccessException extends NullPointerException {
    public UninitializedAccessException(String message) {
        super(message);
    }
}
