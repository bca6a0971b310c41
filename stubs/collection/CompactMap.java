// Stand-in for AndroidX's ArrayMap: a map kept in compact arrays, for small sizes.
package collection;

import android.util.ArrayMap;

import java.util.AbstractMap;
import java.util.Set;

public final class CompactMap<K, V> extends AbstractMap<K, V> {
    private final ArrayMap<K, V> entries;

    public CompactMap(int capacity) {
        entries = new ArrayMap<>(capacity);
    }

    @Override
    public V put(K key, V value) {
        return entries.put(key, value);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries.entrySet();
    }
}
