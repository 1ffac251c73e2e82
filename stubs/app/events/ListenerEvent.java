package app.events;

/**
 * Stand-in for the player library's listener event: invoked once for each registered listener.
 */
public interface ListenerEvent {
    void invoke(Object listener);
}
