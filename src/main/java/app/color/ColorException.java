/*
 * Unchecked exception that carries an optional message and an optional cause.
 */
package app.color;

public final class ColorException extends RuntimeException {
    public ColorException(String message, Throwable cause) {
        super(message, cause);
    }

    public ColorException(int mask, String message, Exception cause) {
        // Bit 1 of mask drops the message and bit 2 drops the cause, so mask 3 passes neither.
        super((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }
}
