/*
 * Zip combiner that keeps the first value and drops the second, so a paired stream only sets the
 * pace.
 */
package drug.vokrug.video

import io.reactivex.functions.BiFunction

internal object ZipKeepFirst : BiFunction<Long, Long, Long> {
    override fun apply(t1: Long, t2: Long): Long {
        return t1
    }
}
