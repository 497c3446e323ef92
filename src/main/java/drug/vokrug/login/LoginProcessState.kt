/*
 * Pairs a login request phase with optional completion details, null by default.
 */
package drug.vokrug.login

data class LoginProcessState (
        val state: State,
        val completeState: LoginCompleteState? = null
) {

    enum class State {
        READY_TO_REQUEST,
        REQUESTING,
        COMPLETE,
        INCORRECT,
        TIMEOUT
    }
}
