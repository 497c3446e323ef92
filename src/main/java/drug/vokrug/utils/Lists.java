package drug.vokrug.utils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Shorthands for new ArrayLists: empty, with a capacity, or a copy of a collection.
 */
public final class Lists {

    /**
     * Only static factories; no instances.
     */
    private Lists() {
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

    /**
     * A negative initialCapacity makes ArrayList throw IllegalArgumentException.
     */
    public static <E> ArrayList<E> newArrayList(int initialCapacity) {
        return new ArrayList<>(initialCapacity);
    }

    public static <E> ArrayList<E> newArrayList(Collection<? extends E> elements) {
        return new ArrayList<>(elements);
    }
}
