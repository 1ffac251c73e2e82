package app.http2;

public final class RefusedStreamHandler extends ConnectionListener {
    @Override 
    public final void onStream(Http2Stream stream) {
        // Every stream is refused at once, and no exception is passed as the cause.
        stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
