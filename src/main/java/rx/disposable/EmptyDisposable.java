package rx.disposable;

import app.collection.SizedCollection;
import io.reactivex.disposables.Disposable;

/**
 * Represents an empty disposable resource.
 *
 */
public enum EmptyDisposable implements SizedCollection<Object>, Disposable {
    /** The singleton instance. */
    INSTANCE,
    /**
     * NEVER behaves exactly like INSTANCE; only identity tells them apart.
     */
    NEVER;

    @Override
    public void dispose() { }

    /** Nothing is ever held, so both instances count as disposed. */
    @Override
    public boolean isDisposed() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public boolean offer(Object value) {
        // The collection is always empty, so adding fails, while isEmpty and poll report that
        // nothing is held.
        throw new UnsupportedOperationException("Should not be called!");
    }

    /** 
     * Removes all elements from this simple collection.
     */
    @Override
    public void clear() {
        // no-op
    }

}
