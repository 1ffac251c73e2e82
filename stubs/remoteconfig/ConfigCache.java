package remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for one of Firebase Remote Config's value caches (Remote Config is not served): the
 * string values by key.
 */
public final class ConfigCache {
    public final Map<String, String> values = new HashMap<>();
}
