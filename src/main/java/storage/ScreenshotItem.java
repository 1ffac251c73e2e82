package storage;

import app.util2.StorageLocations;

/**
 * One storage location for recordings: its type (1 internal, 2 external/removable) and root path.
 * The videos and screenshots folders sit under the root; selected marks the row picked in the
 * storage dialog.
 */
public final class ScreenshotItem {
    public final int storageType;
    public final String path;
    public boolean selected;

    public ScreenshotItem(int storageType, String path) {
        this.storageType = storageType;
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    /** The folder videos are recorded to on this storage. */
    public String videosPath() {
        return this.path + StorageLocations.MOVIES_RECORD_DIR;
    }

    /** The folder screenshots are saved to on this storage. */
    public String screenshotsPath() {
        return this.path + StorageLocations.PICTURES_RECORD_DIR;
    }

    /** The storage dialog's subtitle of this row when it picks the videos storage. */
    public String videoSubtitle() {
        return videosPath();
    }

    /** The storage dialog's subtitle of this row when it picks the screenshots storage. */
    public String screenshotSubtitle() {
        return screenshotsPath();
    }
}
