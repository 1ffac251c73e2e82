/*
 * Owns a four-thread worker pool, a lock object and a volatile main handler field. createHandler
 * makes an asynchronous Handler for a given looper. On API 28 and later it uses HandlerFactory.
 * Earlier it calls the hidden Handler(Looper, Callback, boolean) constructor reflectively. If
 * reflection fails in any way, it returns an ordinary synchronous Handler.
 */
package app.threading;

import app.compat.HandlerFactory;
import app.label.DefaultMap;
import app.overlay.OverlayLayoutParams;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor extends OverlayLayoutParams {
    public final Object lock = new Object();
    public final ExecutorService workerPool;
    public volatile Handler mainHandler;

    public BackgroundExecutor() {
        // The pool is fixed at 4 threads, and DefaultMap is the ThreadFactory that creates them.
        this.workerPool = Executors.newFixedThreadPool(4, new DefaultMap());
    }

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerFactory.createAsync(looper);
        }
        try {
            // Boolean.TRUE is the async flag, so messages from this handler are not held back by
            // sync barriers.
            return (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, Boolean.TRUE});
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            return new Handler(looper);
        } catch (InvocationTargetException unused2) {
            return new Handler(looper);
        }
    }
}
