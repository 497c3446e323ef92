package drug.vokrug.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Small helpers over collections: the elements a Checker accepts, and a map ordered by its entries.
 */
public class CollectionUtils {

    /**
     * A new list of the elements of source the checker accepts, in source's order; source is not
     * changed, so the caller may remove the found elements from it afterwards.
     */
    public static <T> Collection<T> find(Collection<T> source, Checker<T> checker) {
        // An empty source or no match gives an empty list, never null.
        List<T> result = new ArrayList<T>();
        for (T item : source) {
            if (checker.check(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * A new map holding the entries of map in the order the comparator gives them.
     */
    public static <K, V> Map<K, V> sortByValue(Map<K, V> map, Comparator<Map.Entry<K, V>> comparator) {
        // The entries are copied to a list because a map's entry set can't be sorted in place.
        List<Map.Entry<K, V>> entries = new ArrayList<Map.Entry<K, V>>(map.entrySet());
        Collections.sort(entries, comparator);
        // LinkedHashMap keeps insertion order, which is the sorted order. Collections.sort is
        // stable, so equal entries keep map's iteration order.
        Map<K, V> result = new LinkedHashMap<K, V>();
        for (Map.Entry<K, V> entry : entries) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
