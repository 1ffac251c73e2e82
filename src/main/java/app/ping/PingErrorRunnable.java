/*
 * Runnable that reports a ping failure to a PingCallback. Each constructor sets kind, 0 or 1, but
 * run calls onError for either kind, so the two differ only in that field.
 */
package app.ping;

import java.net.UnknownHostException;

public final class PingErrorRunnable implements Runnable {
    public final int kind;
    public final PingCallback callback;
    public PingErrorRunnable(PingCallback pingCallback, UnknownHostException unknownHostException) {
        this.kind = 0;
        this.callback = pingCallback;
    }
    public PingErrorRunnable(PingCallback pingCallback) {
        this.kind = 1;
        this.callback = pingCallback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.onError();
                break;
            default:
                this.callback.onError();
                break;
        }
    }
}
