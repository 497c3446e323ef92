/*
 * Login failure state that carries one Reason: timeout, wrong auth data, or banned.
 */
package drug.vokrug.saa.domain

data class FailState(val reason: Reason) : LoginState() {

    enum class Reason {
        TIMEOUT,
        WRONG_AUTH_DATA,
        BANNED
    }
}
