package callbacks;

/**
 * The screenshot callbacks of the screencast service, made on the first capture click and kept
 * by the service: the service they belong to and the callback that receives each capture.
 */
public final class ScreencastCallbacks {
    public final Object service;
    public final Object callback;

    public ScreencastCallbacks(Object service, Object callback) {
        this.service = service;
        this.callback = callback;
    }
}
