package remoteconfig;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Remote Config's value reader (Remote Config is not served): it reads a key
 * from the active (fetched) values, else from the defaults. Nothing is ever fetched here, so the
 * active cache stays empty and only defaults can answer.
 */
public final class ConfigValueReader {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCache activeCache = new ConfigCache();
    public final ConfigCache defaultCache = new ConfigCache();

    public static String readString(ConfigCache cache, String key) {
        return cache == null ? null : cache.values.get(key);
    }

    public static Map<String, String> readAll(ConfigCache cache) {
        return new HashMap<>(cache.values);
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    /** Reports that a fetched value was read; there are no read listeners here. */
    public void notifyRead(String key, Map<String, String> values) {
    }
}
