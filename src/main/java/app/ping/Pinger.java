package app.ping;

import app.media.ActionRunnable;

import java.net.InetAddress;

public final class Pinger {
    public Thread worker;
    public String host = null;
    public int timeoutMillis = 100;
    public int pingCount = 1;
    public final l4.d_2 lock = new l4.d_2(18);
    public boolean running = false;
    public boolean waitForCompletion = false;
    public InetAddress address;

    public final void startPing(PingCallback callback) {
        Thread thread = new Thread(new ActionRunnable(18, this, callback));
        this.worker = thread;
        thread.start();
        if (this.waitForCompletion) {
            try {
                this.worker.join();
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
        }
    }
}
