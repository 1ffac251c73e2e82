package app.transport.cct;

import app.transport.encoding.CacheConfig;

/**
 * Stand-in for the transport library's HTTP backend settings: read timeout and JSON encoding.
 */
public final class CctBackend {
    public final int readTimeoutMillis;
    public final CacheConfig cacheConfig;

    public CctBackend(int readTimeoutMillis, CacheConfig cacheConfig) {
        this.readTimeoutMillis = readTimeoutMillis;
        this.cacheConfig = cacheConfig;
    }
}
