/*
 * Publishes login status as Rx Flowables, plus logout: a logged-in flag, a process state of
 * unspecified element type that callers must cast, and a LoginState value.
 */
package drug.vokrug.login

import io.reactivex.Flowable

interface ILoginService {

    val loggedInFlow: Flowable<Boolean>
    val loginProcessState: Flowable<*>
    val loginState: Flowable<LoginState>

    fun logout()

    enum class LoginState {
        LOGIN,
        RELOGIN,
        LOG_OUT,
        SIGN_OUT
    }

    enum class AuthType {
        MANUAL,
        OTHER
    }
}
