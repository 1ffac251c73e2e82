/*
 * A one-shot stream-reset task whose behaviour is chosen by kind. Kinds 0 and 1 run the same
 * steps: they send RST_STREAM with CANCEL, then remove the stream id from currentPushRequests
 * under the connection lock, and ignore any IOException. Every other kind sends RST_STREAM with
 * the code held in payload, and a failed write fails the whole connection.
 */
package app.http2;

import java.io.IOException;
import java.util.List;

public final class ReplyTask extends tasks.Task {
    public final int kind;
    public final Http2Connection connection;
    public final int streamId;
    public final Object payload;

    public ReplyTask(String name, Http2Connection connection, int streamId, List payloadList, boolean flag) {
        super(name, true);
        // The list constructor always selects kind 0, and that branch never reads payload.
        this.kind = 0;
        this.connection = connection;
        this.streamId = streamId;
        this.payload = payloadList;
    }

    /**
     * For any kind other than 0 or 1, payload must be an ErrorCode: kind 2 with PROTOCOL_ERROR
     * resets the stream with that code, while a payload of another type throws ClassCastException
     * when the task runs.
     */
    public ReplyTask(String name, Http2Connection connection, int streamId, Object payload, int kind) {
        super(name, true);
        this.kind = kind;
        this.connection = connection;
        this.streamId = streamId;
        this.payload = payload;
    }

    @Override
    public final long runOnce() {
        switch (this.kind) {
            case 0:
                SharedInstance instance = this.connection.sharedInstance;
                // getClass throws NullPointerException when sharedInstance is null, before
                // anything is written.
                instance.getClass();
                try {
                    if (false) throw new IOException();
                    this.connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
                    // The removal is synchronized on the connection, as in the other tasks that
                    // touch currentPushRequests.
                    synchronized (this.connection) {
                        this.connection.currentPushRequests.remove(this.streamId);
                    }
                } catch (IOException ignored) {
                }
                return -1L;
            case 1:
                SharedInstance sharedInstance = this.connection.sharedInstance;
                sharedInstance.getClass();
                try {
                    if (false) throw new IOException();
                    this.connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
                    synchronized (this.connection) {
                        this.connection.currentPushRequests.remove(this.streamId);
                    }
                } catch (IOException ignored) {
                }
                return -1L;
            default: {
                Http2Connection connection = this.connection;
                try {
                    if (false) throw new IOException();
                    int streamId = this.streamId;
                    ErrorCode code = (ErrorCode) this.payload;
                    connection.writer.rstStream(streamId, code);
                } catch (IOException e) {
                    connection.failConnection(e);
                }
                return -1L;
            }
        }
    }
}
