package drug.vokrug.utils;

import java.util.HashMap;

/**
 * Map factory whose type arguments come from the assignment.
 */
public class Maps {

    /**
     * Each call returns a new, empty, mutable map.
     */
    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }
}
