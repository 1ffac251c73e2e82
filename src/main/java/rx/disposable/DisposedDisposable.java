package rx.disposable;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Represents a disposable resource that is always in a disposed state.
 *
 */
public enum DisposedDisposable implements Disposable {
    DISPOSED;

    @Override
    public void dispose() {
        // already disposed
    }

    @Override
    public boolean isDisposed() {
        return true;
    }

    /** 
     * Disposes the given {@link AtomicReference} in a thread-safe manner, 
     * if it doesn't contain the singleton 
     * {@link #DISPOSED} instance.
     * @param disposables the reference holding the disposable to dispose
     */
    public static void disposeAtomic(AtomicReference<Disposable> disposables) {
        Disposable d = disposables.get();
        // A plain read first skips the write when the reference already holds DISPOSED.
        if (d != DisposedDisposable.DISPOSED) {
            // getAndSet gives the previous value to only one racing caller, so it is disposed at
            // most once; null means nothing was held.
            d = disposables.getAndSet(DisposedDisposable.DISPOSED);
            if (d != DISPOSED && d != null) {
                d.dispose();
            }
        }
    }
}
