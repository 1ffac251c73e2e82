/*
 * Lazily creates a single process-wide holder that wraps one BackgroundExecutor, guarded by
 * double-checked locking on the class.
 */
package app.threading;

import app.dispatch.DispatchRunner;
import app.overlay.OverlayLayoutParams;

public final class MainExecutorHolder extends OverlayLayoutParams {
    public final BackgroundExecutor delegate;

    // Volatile for double-checked locking below.
    public static volatile MainExecutorHolder instance;
    public static final DispatchRunner dispatchRunner = new DispatchRunner(1);

    public MainExecutorHolder() {
        this.delegate = new BackgroundExecutor();
    }

    public static MainExecutorHolder getInstance() {
        // Copying the volatile field into a local keeps the fast path to a single volatile read.
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
        MainExecutorHolder instance = MainExecutorHolder.instance;
        if (instance == null) {
            synchronized (MainExecutorHolder.class) {
                instance = MainExecutorHolder.instance;
                if (instance == null) {
                    instance = new MainExecutorHolder();
                    MainExecutorHolder.instance = instance;
                }
            }
        }
        return instance;
    }
}
