package drug.vokrug.utils;

import java.util.ArrayList;

/**
 * List factories.
 */
public final class Lists {

    private Lists() {
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }
}
