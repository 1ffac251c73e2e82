package events;

/**
 * Stand-in for the User Messaging Platform's consent-form-dismissed listener; the event is null
 * when no error happened.
 */
public interface EventListener {
    void handle(Event event);
}
