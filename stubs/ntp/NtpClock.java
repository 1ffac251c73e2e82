package ntp;

import java.util.Date;

import storage.TimeCacheHolder;

/**
 * Stand-in for the TrueTime library's clock (not served). Its time is this device's clock, once
 * TrueTimeClient has initialized it; the NTP host is never contacted.
 */
public final class NtpClock {
    public static final TimeCacheHolder cache = new TimeCacheHolder();
    private static volatile boolean initialized;

    private NtpClock() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** No server is asked, so the host is not kept. */
    public static void setNtpHost(String host) {
    }

    /** No request is made, so there are no timeouts or retries to set. */
    public static void applyDefaults() {
    }

    static Date sync() {
        initialized = true;
        return now();
    }

    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("The clock has not been initialized");
        }
        return new Date(System.currentTimeMillis());
    }
}
