// Stand-in for the thread factory of androidx.arch's DefaultTaskExecutor, as the copied files name
// it.
package app.label;

import java.util.concurrent.ThreadFactory;

public final class DefaultMap implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
