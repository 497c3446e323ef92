/*
 * Exposes an already-entered flag and a hook for successful entry.
 */
package drug.vokrug.user

interface IUserSessionUseCases {
    val isAlreadyEntered: Boolean
    fun onSuccessfullyEnter()
}
