package validation;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Two things under one name. As a background task: execute (or start, load, submit) calls
 * beforeRun on the caller's thread, transform on a worker thread, and then onResult with its
 * result on the main thread; publishProgress hands a value to onProgress on the main thread. As a
 * template field (ToggleFlag, ValueFlag, FieldReference): allowEmpty tells whether the field may
 * be read from the data itself.
 */
public abstract class AsyncValidator<P, R> {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AsyncValidator");
        thread.setDaemon(true);
        return thread;
    });
    private static Handler mainHandler;

    public final boolean allowEmpty;

    public AsyncValidator() {
        this.allowEmpty = false;
    }

    public AsyncValidator(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** The work, on the worker thread. */
    public R transform(P argument) {
        return null;
    }

    /** The result, on the main thread. */
    public void onResult(R result) {
    }

    /** Before the work starts, on the caller's thread. */
    public void beforeRun() {
        prepare();
    }

    public void prepare() {
    }

    /** A progress value, on the main thread. */
    public void onProgress(Integer progress) {
    }

    public final void publishProgress(Integer progress) {
        mainHandler().post(() -> onProgress(progress));
    }

    public final void execute(P argument) {
        beforeRun();
        Handler handler = mainHandler();
        WORKER.execute(() -> {
            R result = transform(argument);
            handler.post(() -> onResult(result));
        });
    }

    public final void start(P argument) {
        execute(argument);
    }

    public final void load(P argument) {
        execute(argument);
    }

    public final void submit(P argument) {
        execute(argument);
    }
}
