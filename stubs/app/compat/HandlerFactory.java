// Stand-in for androidx.core's HandlerCompat.createAsync on API 28 and up: a Handler whose messages
// are asynchronous.
package app.compat;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
