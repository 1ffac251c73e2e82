package app.transport;

import java.net.URL;

/**
 * Stand-in for the transport library's HTTP response: status code, redirect location and the wait
 * before the next request.
 */
public final class SendResult {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public SendResult(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
