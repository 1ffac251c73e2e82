package options;

/**
 * The settings of one ping: how long to wait for the reply and the time to live of the request.
 */
public final class PingOptions {
    public int timeoutMillis = 1000;
    public int timeToLive = 128;
}
