/*
 * Four stateless singleton outcomes: in progress, invalid, failure and success.
 */
package drug.vokrug.uikit.email.model

sealed class EmailResult {
    object InProgress : EmailResult()
    object Invalid : EmailResult()
    object Failure : EmailResult()
    object Success : EmailResult()
}
