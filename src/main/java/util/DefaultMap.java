package util;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * A read view of a map that also carries the value to give for a missing key (see getOrFail).
 */
public final class DefaultMap<K, V> extends AbstractMap<K, V> {
    public final Map<K, V> map;
    public final Function1<K, V> defaultValue;

    public DefaultMap(Map<K, V> map, Function1<K, V> defaultValue) {
        this.map = map;
        this.defaultValue = defaultValue;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }
}
