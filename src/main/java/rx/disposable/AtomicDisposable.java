package rx.disposable;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An atomic reference to a {@link Disposable} that is itself disposable.
 *
 */
public final class AtomicDisposable extends AtomicReference<Disposable> implements Disposable {
    /**
     * Disposes the held disposable, if not {@link DisposedDisposable#DISPOSED} already,
     * and replaces it with {@link DisposedDisposable#DISPOSED}.
     *
     */
    @Override
    public void dispose() {
        // Repeated or concurrent calls dispose the held value at most once.
        DisposedDisposable.disposeAtomic(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposedDisposable.DISPOSED;
    }


}
