/*
 * Declares a yes-or-no test on a millisecond time value.
 */
package drug.vokrug.utils.timeformat;

public interface TimeMatcher {
    boolean matches(long time);
}
