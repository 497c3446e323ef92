package drug.vokrug.login

import yl.h

interface ILoginService {

    val loggedInFlow: h<*>
    val loginProcessState: h<*>
    val loginState: h<*>

    fun logout()

    /**
     * LOG_OUT and SIGN_OUT are distinct values and are not interchangeable.
     */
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
