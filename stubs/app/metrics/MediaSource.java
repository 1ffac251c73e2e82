package app.metrics;

/**
 * Stand-in for the player library's analytics event time: the media the event belongs to.
 */
public final class MediaSource {
}
