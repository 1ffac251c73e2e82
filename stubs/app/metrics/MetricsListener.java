package app.metrics;

import app.playback.PlaybackError;

/**
 * Stand-in for the player library's playback statistics listener: frame totals and the error
 * still to be reported.
 */
public final class MetricsListener {
    public PlaybackError pendingError;
    public int droppedFrames;
    public int playedFrames;
}
