package mediaevents;

import app.ping.PingCallback;
import app.ping.PingResult;
import logging.Logger2;

/**
 * Hands one event to its listener on the thread that runs it. Kind 2 is one reply of a ping run
 * (target the PingCallback, value the PingResult): the callback takes only the closing stats, so
 * the reply is logged.
 */
public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public EventRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 2 && target instanceof PingCallback) {
            Logger2.log("Pinger", String.valueOf((PingResult) value));
        }
    }
}
