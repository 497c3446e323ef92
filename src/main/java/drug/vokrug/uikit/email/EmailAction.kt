/*
 * Defines the action that asks to save an email address, carrying the entered text.
 */
package drug.vokrug.uikit.email

import drug.vokrug.clean.base.presentation.mvi.MviAction

sealed class EmailAction : MviAction {
    data class SaveAction(val email: String) : EmailAction()
}
