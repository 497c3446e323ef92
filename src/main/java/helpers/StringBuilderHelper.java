/*
 * Appends the value and then the suffix to the builder, changing it, and returns the builder's
 * whole text. For example, a builder holding "id=" with 5 and "ms" gives "id=5ms".
 */
package helpers;

/**
 * String building helper merged by the shrinker (Photo.toString): appends the value and then the
 * suffix to the builder and returns the text.
 */
public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    public static String appendValueAndSuffix(StringBuilder builder, String suffix, long value) {
        return builder.append(value).append(suffix).toString();
    }
}
