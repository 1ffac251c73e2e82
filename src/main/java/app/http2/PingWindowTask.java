/*
 * A one-shot task that writes a single window update for streamId, enlarging its flow-control
 * window by bytesIncrement. Unlike the cancel tasks, it does not ignore an IOException but passes
 * it to failConnection.
 */
package app.http2;

import java.io.IOException;

public final class PingWindowTask extends tasks.Task {
    public final Http2Connection connection;
    public final int streamId;
    public final long bytesIncrement;

    public PingWindowTask(String name, Http2Connection connection, int streamId, long bytesIncrement) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.bytesIncrement = bytesIncrement;
    }

    @Override 
    public final long runOnce() {
        Http2Connection connection = this.connection;
        try {
            connection.writer.windowUpdate(streamId, bytesIncrement);
        } catch (IOException e) {
            connection.failConnection(e);
        }
        return -1L;
    }
}
