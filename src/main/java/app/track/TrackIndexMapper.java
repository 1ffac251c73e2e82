package app.track;

/**
 * Maps a recording's track type (1 video, 2 audio) to its slot in the muxer's track table.
 */
public final class TrackIndexMapper {
    private TrackIndexMapper() {
    }

    public static int toIndex(int trackType) {
        return trackType == 2 ? 1 : 0;
    }
}
