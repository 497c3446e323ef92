/*
 * Joins two lists into a new ArrayList holding every element of a, followed by every element of b.
 */
package drug.vokrug.activity.material.main.search.todo;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtils {

    public static <T> List<T> concat(List<T> a, List<T> b) {
        ArrayList<T> result = new ArrayList<>();
        result.addAll(a);
        result.addAll(b);
        return result;
    }

}
