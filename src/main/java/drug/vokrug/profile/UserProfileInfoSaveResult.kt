/*
 * Outcome of saving profile info: two singleton cases, which a when can cover exhaustively.
 */
package drug.vokrug.profile

sealed class UserProfileInfoSaveResult {
    object Success : UserProfileInfoSaveResult()
    object Fail : UserProfileInfoSaveResult()
}
