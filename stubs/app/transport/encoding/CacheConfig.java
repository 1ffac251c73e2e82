package app.transport.encoding;

/**
 * Stand-in for the transport library's encoder holder: the JSON encoder configuration.
 */
public final class CacheConfig {
    public final Object jsonConfig;

    public CacheConfig(Object jsonConfig) {
        this.jsonConfig = jsonConfig;
    }
}
