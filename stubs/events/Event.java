package events;

/**
 * Stand-in for the User Messaging Platform's form error: why a consent form could not be loaded
 * or shown. The stand-in needs no form, so it never makes one.
 */
public final class Event {
}
