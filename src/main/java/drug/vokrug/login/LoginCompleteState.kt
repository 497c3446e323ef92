/*
 * Holds the result of a finished login: whether onboarding is short.
 */
package drug.vokrug.login

data class LoginCompleteState(
        val shortOnboarding: Boolean
)
