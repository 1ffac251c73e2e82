package events;

/**
 * An owner of an ActionReceiver of kind 7, told of every broadcast that receiver gets.
 */
public interface BroadcastTarget {
    void onBroadcast();
}
