/*
 * Settings and state for a ping run that is started on a background thread. The defaults are a
 * timeoutMillis of 100, one ping, no delay and no host; startPing runs an ActionRunnable carrying
 * this Pinger and the callback on a new thread, which it keeps in worker.
 */
package app.ping;

import app.media.ActionRunnable;

import options.PingOptions;

import java.net.InetAddress;

public final class Pinger {
    public Thread worker;
    public String host = null;
    public int timeoutMillis = 100;
    public int pingCount = 1;
    public final PingOptions options = new PingOptions();
    public int delayMillis = 0;
    public boolean cancelled = false;
    public boolean running = false;
    public boolean waitForCompletion = false;
    public InetAddress address;

    public final void startPing(PingCallback callback) {
        Thread thread = new Thread(new ActionRunnable(18, this, callback));
        this.worker = thread;
        thread.start();
        // With waitForCompletion set, startPing blocks until the worker thread ends; otherwise it
        // returns as soon as the thread has started.
        if (this.waitForCompletion) {
            try {
                this.worker.join();
            } catch (InterruptedException e2) {
                e2.printStackTrace();
                // An interrupted join stops waiting but restores the caller's interrupt flag,
                // which was cleared when InterruptedException was thrown; the worker thread keeps
                // running.
                Thread.currentThread().interrupt();
            }
        }
    }
}
