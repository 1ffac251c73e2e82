package storage;

import app.cache.CacheDelegate;

/**
 * Stand-in for the TrueTime library's disk cache (not served): it holds the preferences-backed
 * cache it is handed. The device clock that NtpClock answers with needs nothing cached.
 */
public final class TimeCacheHolder {
    public CacheDelegate delegate;
}
