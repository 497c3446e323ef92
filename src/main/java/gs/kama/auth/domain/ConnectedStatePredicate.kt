/*
 * Filters triples of verification type, string and connection state, letting one through only when
 * its state is CONNECTED; the first two values are ignored.
 */
package gs.kama.auth.domain

import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.server.data.ClientComponent.ConnectionState
import io.reactivex.functions.Predicate

internal object ConnectedStatePredicate : Predicate<Triple<PhoneVerificationType, String, ConnectionState>> {
    @Throws(Exception::class)
    override fun test(it: Triple<PhoneVerificationType, String, ConnectionState>): Boolean {
        return ConnectionState.CONNECTED == it.third
    }
}
