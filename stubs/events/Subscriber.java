// Stand-in for a library's subscriber that events/Subscriptions attaches.
package events;

public interface Subscriber {}
