/*
 * Contract that exposes the current authorization state as a flow.
 */
package gs.kama.auth.presentation

import drug.vokrug.auth.domain.AuthState
import io.reactivex.Flowable

interface IAuthViewModel {

    fun getAuthState(): Flowable<AuthState>
}
