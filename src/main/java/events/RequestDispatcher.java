/*
 * Builds the map and queues that a TaskQueue works on and keeps the map and one queue.
 */
package events;

import android.os.Handler;
import android.os.Looper;

import callbacks.Notifier;

import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class RequestDispatcher {

    public final ConcurrentHashMap entries;

    public final ConcurrentLinkedQueue pending;

    public final TaskQueue taskQueue;

    public RequestDispatcher() {
        // the handler and both sets are created but not kept
        new Handler(Looper.getMainLooper());
        this.entries = new ConcurrentHashMap();
        ConcurrentLinkedQueue concurrentLinkedQueue = new ConcurrentLinkedQueue();
        new LinkedHashSet();
        new LinkedHashSet();
        this.pending = new ConcurrentLinkedQueue();
        Notifier notifier = new Notifier(this, 2);
        // TaskQueue shares this same entries map and alone gets the local queue. pending stays
        // here and is not passed to it.
        this.taskQueue = new TaskQueue(this.entries, notifier, concurrentLinkedQueue);
    }
}
