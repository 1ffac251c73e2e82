package content;

/**
 * A callback holder that keeps the object it reports to: the screenshot viewer whose delete task
 * finished (activity), the screencast service a muxer reports to (service), the page an update
 * listener belongs to. The kind tells which job made it.
 */
public class ContentInfoBuilderApi31 {
    public final Object target;
    public final int kind;
    /** The target, seen as the activity it reports to. */
    public final Object activity;
    /** The target, seen as the service it reports to. */
    public final Object service;

    public ContentInfoBuilderApi31(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.activity = target;
        this.service = target;
    }
}
