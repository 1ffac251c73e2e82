package dns;

/**
 * Stop token of the net optimizer's DNS tunnel: stopped asks the tunnel loop to end, running
 * tells whether it still runs.
 */
public final class StopFlag {
    public volatile boolean stopped;
    public volatile boolean running;
}
