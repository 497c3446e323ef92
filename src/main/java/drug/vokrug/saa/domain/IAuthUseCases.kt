/*
 * Declares login as an Observable stream of LoginState values plus a Boolean check,
 * hasDataForLogin.
 */
package drug.vokrug.saa.domain

import io.reactivex.Observable

interface IAuthUseCases {

    fun loginWhenPossible() : Observable<LoginState>

    fun hasDataForLogin() : Boolean
}
