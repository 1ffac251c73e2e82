/*
 * Watches a whole directory tree. startWatching walks the tree from rootPath depth-first with a
 * stack, creates one SubdirectoryObserver per directory and then starts them all. Each child
 * forwards its events with a full path to onEvent here, which ignores MODIFY, posts work to the
 * main looper for CLOSE_WRITE and CREATE, and logs the rest. stopWatching stops the children and
 * discards them, so a later startWatching rebuilds the set from the current tree.
 */
package app.files;

import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;

import app.allocation.Allocator;
import logging.Logger2;

import com.google.android.material.textfield.h;

import io.appmetrica.analytics.impl.Qn;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Stack;

public final class RecursiveFileObserver extends FileObserver {
    public final Allocator callback;
    public ArrayList childObservers;
    public final int eventMask;
    public final String rootPath;

    public RecursiveFileObserver(String rootPath, Allocator callback) {
        // 4095 is FileObserver.ALL_EVENTS. Only the children are started, and the first child
        // covers rootPath itself.
        super(rootPath, 4095);
        this.rootPath = rootPath;
        this.eventMask = 4095;
        this.callback = callback;
    }

    @Override
    public final void onEvent(int event, String name) {
        // Codes are compared exactly, so an event that carries extra flag bits falls through to
        // the generic log branch.
        if (event == 2) {
            return;
        }
        if (event == 8) {
            // FileObserver delivers events on a background thread, so this work is posted to the
            // main looper.
            new Handler(Looper.getMainLooper()).post(new Qn(2, this, name));
            return;
        }
        if (event == 256) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Fails with NullPointerException before posting if no callback was supplied.
            Objects.requireNonNull(this.callback);
            handler.post(new h(this.callback, 16));
            Logger2.log("FileObserver", "File created: " + name);
        } else if (event == 512) {
            Logger2.log("FileObserver", "File deleted: " + name);
        } else {
            Logger2.log("FileObserver", "File event occurred: " + event);
        }
    }

    @Override
    public final void startWatching() {
        File[] children;
        // A second start is a no-op until stopWatching nulls the list.
        if (this.childObservers != null) {
            return;
        }
        this.childObservers = new ArrayList();
        Stack stack = new Stack();
        stack.push(this.rootPath);
        while (!stack.isEmpty()) {
            String dirPath = (String) stack.pop();
            // Every popped path gets an observer, and rootPath is the first.
            this.childObservers.add(new SubdirectoryObserver(this, dirPath, this.eventMask));
            File file = new File(dirPath);
            // listFiles returns null for an unreadable directory. That directory is still watched,
            // but it is not descended.
            if (file.isDirectory() && (children = file.listFiles()) != null) {
                for (File child : children) {
                    // Only subdirectories are pushed, and dot entries are excluded so the walk
                    // cannot loop.
                    if (child.isDirectory() && !child.getName().equals(".") && !child.getName().equals("..")) {
                        stack.push(child.getPath());
                    }
                }
            }
        }
        // Observers start only after the walk finishes, so directories created during the walk are
        // not added.
        Iterator it = this.childObservers.iterator();
        while (it.hasNext()) {
            ((SubdirectoryObserver) it.next()).startWatching();
        }
        Logger2.log("FileObserver", "FileObserver started watching");
    }

    @Override
    public final void stopWatching() {
        ArrayList observers = this.childObservers;
        if (observers == null) {
            return;
        }
        Iterator it = observers.iterator();
        while (it.hasNext()) {
            ((SubdirectoryObserver) it.next()).stopWatching();
            // This line logs once for each child observer, not once per stop.
            Logger2.log("FileObserver", "FileObserver stopped watching");
        }
        // Nulling the list re-arms startWatching.
        this.childObservers.clear();
        this.childObservers = null;
    }
}
