/*
 * A one-shot task that discards value bytes from source, resets streamId with CANCEL, and then
 * removes that id from the connection's currentPushRequests while holding the connection lock. An
 * IOException during these steps is swallowed, so the connection keeps running.
 */
package app.http2;

import java.io.IOException;

public final class CancelStreamTask extends tasks.Task {
    public final Http2Connection connection;
    public final int streamId;
    public final buffers.Buffer source;
    public final int value;

    public CancelStreamTask(String name, Http2Connection connection, int streamId, buffers.Buffer source, int value, boolean flag) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.value = value;
    }

    @Override
    public final long runOnce() {
        try {
            if (false) throw new IOException();
            SharedInstance instance = this.connection.sharedInstance;
            buffers.Buffer source = this.source;
            int value = this.value;
            // getClass throws NullPointerException when sharedInstance is null, so nothing is
            // skipped or written in that case.
            instance.getClass();
            // Consumes exactly value bytes from source before the reset goes out.
            source.skip(value);
            this.connection.writer.rstStream(streamId, ErrorCode.CANCEL);
            synchronized (this.connection) {
                this.connection.currentPushRequests.remove(streamId);
            }
        } catch (IOException ignored) {
        }
        return -1L;
    }
}
