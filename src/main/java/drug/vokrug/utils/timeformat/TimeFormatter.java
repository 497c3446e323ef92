/*
 * Declares a contract that turns a millisecond time value into a non-null string.
 */
package drug.vokrug.utils.timeformat;

import org.jetbrains.annotations.NotNull;

public interface TimeFormatter {
    @NotNull
    String format(long time);
}
