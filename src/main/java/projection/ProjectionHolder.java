package projection;

/**
 * Process-wide holder of the screen-capture grant, so the audio capture and the screencast can
 * share one MediaProjection: projection is the running MediaProjection (or null), intent the
 * permission result it was created from (or null).
 */
public final class ProjectionHolder {
    private static final ProjectionHolder INSTANCE = new ProjectionHolder();

    public Object projection;
    public Object intent;

    public static ProjectionHolder getInstance() {
        return INSTANCE;
    }
}
