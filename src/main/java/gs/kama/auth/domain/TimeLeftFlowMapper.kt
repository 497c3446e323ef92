/*
 * Turns a remaining time in milliseconds into a countdown stream whose ticks land on whole-second
 * boundaries.
 */
package gs.kama.auth.domain

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.math.max

// Emits the remaining time right away, then once per second down to zero.
internal object TimeLeftFlowMapper : Function<Long, Flowable<Long>> {
    @Throws(Exception::class)
    override fun apply(timeToFinish: Long): Flowable<Long> {
        val step = (timeToFinish % 1000L).coerceAtLeast(0L)
        val repeats = Math.ceil(timeToFinish.toDouble() / 1000L).toLong().coerceAtLeast(0L)
        // For 2500, step is 500 and repeats is 3. Ticks 1, 2 and 3 come at 500, 1500 and 2500 ms
        // and map to 2000, 1000 and 0, after the initial 2500. A negative input gives 0 repeats
        // and emits only 0.
        return Flowable.intervalRange(1L, repeats, step, 1000L, TimeUnit.MILLISECONDS)
            .map { timeLeft: Long -> (repeats - timeLeft) * 1000L }
            .startWith(max(0L, timeToFinish))
    }
}
