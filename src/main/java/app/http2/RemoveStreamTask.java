/*
 * A one-shot task that only removes streamId from the connection's currentPushRequests under the
 * connection lock; it writes no frame.
 */
package app.http2;

public final class RemoveStreamTask extends tasks.Task {
    public final Http2Connection connection;
    public final int streamId;

    public RemoveStreamTask(String name, Http2Connection connection, int streamId, ErrorCode errorCode) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public final long runOnce() {
        // Throws NullPointerException before the removal when sharedInstance is null.
        this.connection.sharedInstance.getClass();
        synchronized (this.connection) {
            this.connection.currentPushRequests.remove(this.streamId);
        }
        return -1L;
    }
}
