/*
 * Picks the waiting timeout from the config by the type given at construction. SMS uses
 * smsWaitingTimeoutMs, and every other type uses incomingCallWaitingTimeoutMs. A null config
 * throws.
 */
package gs.kama.auth.domain

import drug.vokrug.auth.domain.PhoneVerificationType
import gs.kama.auth.data.AuthorizationConfig
import io.reactivex.functions.Function

internal class VerificationWaitingDelayMapper(private val type: PhoneVerificationType) :
    Function<AuthorizationConfig?, Long?> {
    @Throws(Exception::class)
    override fun apply(it: AuthorizationConfig?): Long {
        return if (PhoneVerificationType.SMS == type) it!!.smsWaitingTimeoutMs else it!!.incomingCallWaitingTimeoutMs
    }
}
