/*
 * Hands the auth use cases' state flow to the screen unchanged, so the screen observes
 * authorization state without holding the use cases itself.
 */
package gs.kama.auth.presentation

import androidx.lifecycle.ViewModel
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.IAuthUseCases
import io.reactivex.Flowable
import javax.inject.Inject

class AuthViewModelImpl @Inject constructor(private val authUseCases: IAuthUseCases): ViewModel(), IAuthViewModel {

    override fun getAuthState(): Flowable<AuthState> {
        return authUseCases.getAuthState()
    }
}
