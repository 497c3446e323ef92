/*
 * Implements IAuthUseCases, offering login as an Observable of LoginState and a Boolean check
 * through hasDataForLogin.
 */
package drug.vokrug.saa.domain

import io.reactivex.Observable

class AuthUseCases : IAuthUseCases {

    override fun loginWhenPossible(): Observable<LoginState> {
        TODO("not implemented")
    }

    override fun hasDataForLogin(): Boolean {
        TODO("not implemented")
    }
}
