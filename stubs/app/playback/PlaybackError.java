package app.playback;

/**
 * Stand-in for the player library's playback exception.
 */
public final class PlaybackError extends Exception {
    public PlaybackError(String message) {
        super(message);
    }
}
