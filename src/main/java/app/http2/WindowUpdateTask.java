/*
 * A one-shot task that writes a ping through the connection's writer, passing streamId and
 * increment as its two values and true as the flag. An IOException fails the whole connection.
 */
package app.http2;

import java.io.IOException;

public final class WindowUpdateTask extends tasks.Task {
    public final Http2Connection connection;
    public final int streamId;
    public final int increment;

    public WindowUpdateTask(String name, Http2Connection connection, int streamId, int increment) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override 
    public final long runOnce() {
        int streamId = this.streamId;
        int increment = this.increment;
        Http2Connection connection = this.connection;
        // Fails fast with NullPointerException when connection is null.
        connection.getClass();
        try {
            connection.writer.ping(streamId, increment, true);
        } catch (IOException e) {
            connection.failConnection(e);
        }
        return -1L;
    }
}
