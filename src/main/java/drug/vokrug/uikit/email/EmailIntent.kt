/*
 * Defines the user intent to save an email, carrying the entered text.
 */
package drug.vokrug.uikit.email

import drug.vokrug.clean.base.presentation.mvi.MviIntent

sealed class EmailIntent : MviIntent {
    data class SaveIntent(val email: String) : EmailIntent()
}
