// Stand-in for a library task that can be cancelled.
package app.concurrent;

public interface Cancellable {
    void cancel();
}
