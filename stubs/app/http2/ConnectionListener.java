// Stand-in for okhttp's Http2Connection.Listener, told of each new incoming stream.
package app.http2;

public abstract class ConnectionListener {
    public abstract void onStream(Http2Stream stream);
}
