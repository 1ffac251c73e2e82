package app.allocation;

import logging.Logger2;

/**
 * Listener of the recording folder's file observer (kind 27): it is told, on the main thread,
 * when a file there has been written and closed, and keeps that file's path.
 */
public final class Allocator {
    public final int kind;
    /** The last file in the recording folder that was written and closed. */
    public String lastClosedPath;

    public Allocator(int kind) {
        this.kind = kind;
    }

    public void onFileClosed(String path) {
        this.lastClosedPath = path;
        Logger2.log("FileObserver", "File written: " + path);
    }
}
