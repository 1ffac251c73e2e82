// Stand-in for RxJava's SimpleQueue.
package app.collection;

public interface SizedCollection<T> {
    boolean offer(T value);

    T poll();

    boolean isEmpty();

    void clear();
}
