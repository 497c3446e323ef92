/*
 * Sealed hierarchy whose only case carries an email to save.
 */
package drug.vokrug.uikit.email.model

sealed class EmailAction {
    data class SaveAction(val email: String) : EmailAction()
}
