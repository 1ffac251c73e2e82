// Stand-in for a library's task queue that events/RequestDispatcher builds over its entries.
package events;

import callbacks.Notifier;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class TaskQueue {
    public final ConcurrentHashMap entries;
    public final Notifier notifier;
    public final ConcurrentLinkedQueue queue;

    public TaskQueue(ConcurrentHashMap entries, Notifier notifier, ConcurrentLinkedQueue queue) {
        this.entries = entries;
        this.notifier = notifier;
        this.queue = queue;
    }
}
