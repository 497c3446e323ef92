package drug.vokrug.utils;

import java.util.Iterator;

/**
 * Joins the string forms of parts with a separator: {@code Joiner.on(", ").join(list)} gives
 * "a, b, c".
 */
public final class Joiner {

    private final String separator;

    private Joiner(String separator) {
        this.separator = separator;
    }

    public static Joiner on(String separator) {
        return new Joiner(separator);
    }

    public String join(Iterable<?> parts) {
        StringBuilder builder = new StringBuilder();
        Iterator<?> iterator = parts.iterator();
        while (iterator.hasNext()) {
            // append(Object) writes a null part as "null".
            builder.append(iterator.next());
            // The separator goes only between parts: none after the last, and an empty iterable
            // gives "".
            if (iterator.hasNext()) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }
}
