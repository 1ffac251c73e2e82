package app.encoders;

/**
 * Stand-in for the encoders library's failure to encode a value.
 */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
