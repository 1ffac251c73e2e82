package events;

/**
 * Stand-in for the User Messaging Platform's form error: why a consent form could not be loaded
 * or shown.
 */
public final class Event {
    private final int errorCode;
    private final String message;

    public Event(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
