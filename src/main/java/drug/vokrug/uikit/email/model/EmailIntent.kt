/*
 * Sealed hierarchy whose single case carries an email to save.
 */
package drug.vokrug.uikit.email.model

sealed class EmailIntent{
    data class SaveIntent(val email: String): EmailIntent()
}
