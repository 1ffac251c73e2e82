/*
 * A Callable whose index picks which holder singleton it returns, so one class serves all four
 * registrations.
 */
package app.singletons;

import java.util.concurrent.Callable;

public final class IndexedCallable implements Callable {
    public final int index;

    public IndexedCallable(int index) {
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (index) {
            case 0: return DefaultHolder.value;
            case 1: return ConfigHolder.value;
            case 2: return SettingsHolder.value;
            // Any index other than 0, 1 or 2, such as 3 or -1, yields the executor instance.
            default: return ExecutorHolder.value;
        }
    }
}
