/*
 * Computes the milliseconds left until startTimeMs plus delayMs. For example, start 10000, delay
 * 60000 and now 40000 give 30000. Past deadlines give negative values.
 */
package gs.kama.auth.domain

import io.reactivex.functions.BiFunction

internal object VerificationWaitingDelayCombiner : BiFunction<Long?, Long?, Long?> {
    @Throws(Exception::class)
    override fun apply(delayMs: Long?, startTimeMs: Long?): Long {
        return startTimeMs!! + delayMs!! - System.currentTimeMillis()
    }
}
