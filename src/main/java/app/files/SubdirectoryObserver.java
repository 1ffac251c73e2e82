/*
 * Watches a single directory and hands each event to the parent's onEvent, with a path built from
 * this directory's path, a slash and the event name.
 */
package app.files;

import android.os.FileObserver;

import androidx.datastore.preferences.protobuf.g;

public final class SubdirectoryObserver extends FileObserver {
    public final RecursiveFileObserver listener;
    public final String path;

    public SubdirectoryObserver(RecursiveFileObserver parent, String path, int mask) {
        super(path, mask);
        this.listener = parent;
        this.path = path;
    }

    @Override
    public final void onEvent(int event, String name) {
        String path = g.l(new StringBuilder(), this.path, "/", name);
        RecursiveFileObserver fileObserver = this.listener;
        // All handling lives in the parent, so events from every watched directory go through one
        // method.
        fileObserver.onEvent(event, path);
    }
}
