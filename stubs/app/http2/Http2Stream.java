// Stand-in for okhttp's Http2Stream (okhttp's HTTP/2 connection is not in the tree): a stream
// closed with an error code.
package app.http2;

import java.io.IOException;

public interface Http2Stream {
    void close(ErrorCode errorCode, IOException cause);
}
