/*
 * Reads incomingCallPinCodeLength from the config; a null config throws a NullPointerException
 * through the !! operator.
 */
package gs.kama.auth.domain

import gs.kama.auth.data.AuthorizationConfig
import io.reactivex.functions.Function

internal object IncomingCallPinCodeLengthMapper : Function<AuthorizationConfig?, Int?> {
    @Throws(Exception::class)
    override fun apply(it: AuthorizationConfig?): Int {
        return it!!.incomingCallPinCodeLength
    }
}
