package crash;

import android.util.Log;

/**
 * Records caught exceptions. No crash-reporting service is part of this build, so each report is
 * written to the log with its stack trace.
 */
public final class CrashReporter {
    private static final String TAG = "CrashReporter";
    private static CrashReporter instance;

    private CrashReporter() {
    }

    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "caught exception", throwable);
    }

    public void report(Throwable throwable) {
        recordException(throwable);
    }

    public void record(Throwable throwable) {
        recordException(throwable);
    }
}
