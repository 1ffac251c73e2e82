package panel;

/**
 * What the options dialog of one video acts on: binding holds the video list (the list's
 * WorkManagerLock, whose host is the VideoPanel), video the Video, container its position in the
 * list.
 */
public final class VideoMenu {
    public final Object binding;
    public final Object video;
    public final int container;

    public VideoMenu(Object binding, Object video, int container) {
        this.binding = binding;
        this.video = video;
        this.container = container;
    }
}
