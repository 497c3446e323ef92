package drug.vokrug.utils;

import java.util.HashMap;

/**
 * Shorthand for a new empty HashMap, beside Lists.
 */
public final class Maps {

    private Maps() {
    }

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }
}
