package drug.vokrug.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * A map that can also be read backwards: each value stands for one key, so getKey(value) finds the
 * key it was put under. Putting a value under a new key moves it there.
 */
public class BidiMap<K, V> extends HashMap<K, V> {

    private final HashMap<V, K> keysByValue = new HashMap<>();

    @Override
    public V put(K key, V value) {
        // containsKey rather than a null check, because the key may be mapped to null.
        boolean hadKey = containsKey(key);
        V oldValue = get(key);
        if (hadKey) {
            // The old value no longer stands for this key, so its reverse entry goes.
            keysByValue.remove(oldValue);
        }
        // A value stands for one key only, so the key that held it before loses its entry.
        if (keysByValue.containsKey(value)) {
            // super.remove skips this class's remove; the reverse entry is overwritten just below.
            super.remove(keysByValue.get(value));
        }
        super.put(key, value);
        keysByValue.put(value, key);
        return oldValue;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public V remove(Object key) {
        // had tells a missing key from one mapped to null.
        boolean had = containsKey(key);
        V value = super.remove(key);
        if (had) {
            keysByValue.remove(value);
        }
        return value;
    }

    @Override
    public void clear() {
        super.clear();
        keysByValue.clear();
    }

    public V getValue(K key) {
        return get(key);
    }

    public K getKey(V value) {
        return keysByValue.get(value);
    }
}
