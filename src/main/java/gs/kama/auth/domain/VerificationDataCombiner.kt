/*
 * Joins a pair of verification type and string with a connection state into one triple, in order
 * and without checks, giving the shape that ConnectedStatePredicate tests.
 */
package gs.kama.auth.domain

import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.server.data.ClientComponent.ConnectionState
import io.reactivex.functions.BiFunction

internal object VerificationDataCombiner :
    BiFunction<Pair<PhoneVerificationType, String>, ConnectionState, Triple<PhoneVerificationType, String, ConnectionState>> {
    override fun apply(verificationData: Pair<PhoneVerificationType, String>, connectionState: ConnectionState) = Triple(
        verificationData.first,
        verificationData.second,
        connectionState
    )
}
