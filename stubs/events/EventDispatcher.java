// Stand-in for a library's event dispatcher that events/EventHub builds with its notifier.
package events;

import callbacks.Notifier;

public final class EventDispatcher {
    public final EventHub hub;
    public final Notifier notifier;

    public EventDispatcher(EventHub hub, Notifier notifier) {
        this.hub = hub;
        this.notifier = notifier;
    }
}
