/*
 * Holds concurrent collections for events and creates the EventDispatcher that works with them.
 */
package events;

import android.os.Handler;
import android.os.Looper;

import callbacks.Notifier;

import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class EventHub {

    public final ConcurrentHashMap entries;

    public final ConcurrentLinkedQueue queue;

    public final LinkedHashSet members;

    public final ConcurrentLinkedQueue pending;

    public final EventDispatcher dispatcher;

    public EventHub() {
        // the handler and the second set are created but not kept
        new Handler(Looper.getMainLooper());
        this.entries = new ConcurrentHashMap();
        this.queue = new ConcurrentLinkedQueue();
        this.members = new LinkedHashSet();
        new LinkedHashSet();
        this.pending = new ConcurrentLinkedQueue();
        // pending is the last field set before this is handed to Notifier and EventDispatcher.
        // They therefore see every field filled except dispatcher, which is assigned only after
        // EventDispatcher returns.
        Notifier notifier = new Notifier(this, 1);
        this.dispatcher = new EventDispatcher(this, notifier);
    }
}
